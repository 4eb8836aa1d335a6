/*
 * Drives a product details screen: it binds the page's views, reads the product passed in the
 * launching Activity's intent, and asks two presenters for details, comments, favourite state and
 * addresses, whose callbacks fill the page. getCommodityDetails builds the banner pages and
 * expands each SKU's comma-joined fields into colour entries that each hold a list of size
 * entries; that list then drives the bottom specifications dialog. The dialog callbacks share
 * selectedId, selectedId1, selectQuantity and mSecondarySkuName with the buy and add-to-cart
 * buttons, and these fields persist from one dialog to the next. AddressId is shared between the
 * address dialog, the result handler and the order intent. Both presenters must be set before
 * setRootView, because initData calls them straight away.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.AddNewAddressActivity;
import com.brivolix.junlv.activity.AllEvaluationsActivity;
import com.brivolix.junlv.activity.ConfirmOrderActivity;
import com.brivolix.junlv.activity.ShoppingCartPageActivity;
import com.brivolix.junlv.adapter.CommentsAdapter;
import com.brivolix.junlv.adapter.ProductColourAdapter;
import com.brivolix.junlv.adapter.ProductSizeAdapter;
import com.brivolix.junlv.adapter.ShippingAddressAdapter;
import com.brivolix.junlv.bean.AddCartShopBean;
import com.brivolix.junlv.bean.AddressBean;
import com.brivolix.junlv.bean.AppCommoditySkuEntityListBean;
import com.brivolix.junlv.bean.CollectBean;
import com.brivolix.junlv.bean.CommentsBean;
import com.brivolix.junlv.bean.CommentsOnBean;
import com.brivolix.junlv.bean.CommodityDetailsBean;
import com.brivolix.junlv.bean.CommodityDetailsOnBean;
import com.brivolix.junlv.bean.CommodityInfosBean;
import com.brivolix.junlv.bean.DelAddressBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.AddressContract;
import com.brivolix.junlv.mvp.contract.ProductDetailsContract;
import com.brivolix.junlv.mvp.presenter.AddressPresenter;
import com.brivolix.junlv.mvp.presenter.ProductDetailsPresenter;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.CommonUtils;
import com.brivolix.junlv.utils.GlideEngine;
import com.brivolix.junlv.utils.GrayManager;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.RoundTransform;
import com.brivolix.junlv.utils.ScreenUtils;
import com.brivolix.junlv.utils.ViewHelper;
import com.brivolix.junlv.utils.video2.DataBean;
import com.brivolix.junlv.utils.video2.ViewSwitcherHelper;
import com.brivolix.junlv.utils.video2.VpBannerAdapter;

import java.io.Serializable;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One object serves as the view of both contracts, so AddressPresenter and ProductDetailsPresenter
 * both report back here. Page taps reach this class's onClick through an SlcOnClickListenerProxy
 * wrapper.
 */
public class ProductDetailsView extends BaseView implements View.OnClickListener, AddressContract.View, ProductDetailsContract.View {

    //产品详情页
    private TextView mTvAddAddress, mTvCommodityName, mTvPrice, mTvCommoditySales, mTvCommodityProvinceCity;
    /**
     * mView is the root given to setRootView, and every lookup in initView searches under it.
     * mMainLine is replaced each time a specifications dialog is built, so the colour-strip scroll
     * listener moves the indicator of the newest dialog.
     */
    private View mVcommodityProvinceCity, mView, mMainLine;

    private CarouselView mCarouselView;
    /**
     * Receives one ImageView for each annex entry whose image type is "2". The views are appended
     * in list order below the banner.
     */
    private LinearLayout mLlAppCommodityAnnexEntityList, mLlToTop;
    /**
     * Injected through setPresenter. initData and the address dialog call it, so it must be set
     * before setRootView runs.
     */
    private AddressPresenter mAddressPresenter;
    /**
     * Injected through setPresenter1. initData asks it for details, comments and favourite state
     * right after the views are bound.
     */
    private ProductDetailsPresenter mPresenter;

    /**
     * Its vertical offset decides whether the back-to-top button mLlToTop is shown.
     */
    private NestedScrollView mScrollView;//滚动顶部

    /**
     * Null until shippingAddress() first builds the address dialog. getAddressSuccess(list) relies
     * on this null: while it is null, a list result only picks a default address instead of
     * filling an adapter.
     */
    private RecyclerView mShippingAddressRecyclerView;
    private RelativeLayout mRLRotationChartHeight;
    /**
     * Kept as a field rather than a local because the close button and the adapter's select
     * callback both dismiss it. Each call to shippingAddress() replaces it.
     */
    private Dialog bottomDialog1;

    //地址适配器
    private ShippingAddressAdapter mShippingAddressAdapter;
    //选择颜色分类
    private RecyclerView mColourRecyclerView;
    //选择颜色适配器
    private ProductColourAdapter mProductColourAdapter;
    //选择规格分类
    private RecyclerView mSizeRecyclerView;
    //选择规格适配器
    private ProductSizeAdapter mProductSizeAdapter;

    /**
     * Rebuilt on every comments result. getComments also uses it to measure each row when sizing
     * the ListView.
     */
    private CommentsAdapter mCommentsAdapter;
    /**
     * Its height is fixed to the sum of its rows, so it shows every comment inside the outer
     * scroll view.
     */
    private ListView mLvComments;

    /**
     * Accumulated horizontal scroll of the colour strip in pixels. It is reset to 0 whenever a
     * new specifications dialog is built.
     */
    float endX = 0;

    /**
     * 0 means no address is chosen. A positive value makes the screen fetch that single address to
     * fill the "送至" label, and it is passed as the "AddressId" extra to ConfirmOrderActivity.
     */
    private int AddressId = 0;//地址id
    //顶部Url
    private String TopUrl = null;
    /**
     * Shows one of two mipmaps, matching mFavoriteNot after each favourite callback.
     */
    private ImageView mIvCollectDetails;
    /**
     * Holds the banner pages built by setBannerView. When the product has a video, page 0 is the
     * video page.
     */
    private ViewPager mViewPager;
    //轮播指示点容器
    private LinearLayout mDel;
    private String[] sampleBannerUrlImages = {
            "https://www.baidu.com/",
    };

    ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            imageView.setAdjustViewBounds(true);
            Picasso.with(mContext).load(sampleBannerUrlImages[position]).into(imageView);
        }
    };

    //记录滚动距离
    private int scrollDistance = 0;

    /**
     * Set only by getCommodityDetails. Confirm order passes it on, and add to cart reads the
     * commodity id from it.
     */
    private CommodityDetailsBean mCommodityDetailsBean;
    /**
     * Read from the launching intent in initData. When it is null, none of the details, comments
     * or favourite requests are made.
     */
    private CommodityInfosBean mCommodityInfosBean;

    //选择颜色Id
    private int selectedId = 0;
    //选中尺寸位置
    private int selectedId1 = 0;
    //选中商品数量
    private int selectQuantity = 1;
    //选中尺寸
    private String mSecondarySkuName;
    //是否收藏
    private boolean mFavoriteNot = false;

    /**
     * Points at the player of the last video page built by setBannerView.
     */
    private JzvdStd videoPlayer;

    /**
     * Created in initData before any banner exists. setBannerView later tells it how many dots to
     * draw.
     */
    private ViewSwitcherHelper mViewSwitchHelper = null;
    /**
     * Filled only in the no-SKU branch of selectSpecifications. The header image tap uses it for a
     * single-image preview.
     */
    private String mSkuImage;

    /**
     * Receives the summary built in getCommodityDetails: the colour count with its title, then the
     * size count with its title, then "可选".
     */
    private TextView mTvSpecificationSelection;

    /**
     * The context must be an Activity, since almost every method casts mContext to Activity.
     */
    public ProductDetailsView(Context context) {
        super(context);
    }

    /**
     * Sets the address presenter. Call it before setRootView.
     */
    public void setPresenter(AddressPresenter presenter) {
        mAddressPresenter = presenter;
    }

    /**
     * Sets the product details presenter. Call it before setRootView, because initData uses it at
     * once.
     */
    public void setPresenter1(ProductDetailsPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The order matters: mView must be stored before initView searches under it, and initView must
     * bind the views before initData writes to them and attaches listeners.
     */
    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        mView = rootView;
        initView();
        initData();
    }

    /**
     * Resolves each id by name through MResource rather than by R constants, then wires the page's
     * clickable areas.
     */
    private void initView() {
        mTvAddAddress = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_add_address"));
        mTvCommodityName = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_commodity_name"));
        mTvPrice = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_price"));
        mTvCommoditySales = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_commodity_sales"));
        mTvCommodityProvinceCity = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_commodity_province_city"));
        mVcommodityProvinceCity = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "v_commodity_province_city"));
        mCarouselView = (CarouselView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "carousel_view"));
        mLlAppCommodityAnnexEntityList = (LinearLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ll_app_commodity_annex_entity_list"));
        mLlToTop = (LinearLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ll_to_top"));
        mScrollView = (NestedScrollView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "scroll_view"));
        mLvComments = (ListView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "lv_comments"));
        mRLRotationChartHeight = (RelativeLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "rl_rotation_chart_height"));
        mIvCollectDetails = (ImageView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "iv_collect_details"));
        mTvSpecificationSelection = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_specification_selection"));


        mDel = (LinearLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "del"));
        mViewPager = (ViewPager) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "viewPager"));

        // One proxy wraps this class for all ten clickable areas, so each tap ends in onClick
        // below.
        SlcOnClickListenerProxy onClickListener = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_confirm_order"), onClickListener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "rl_shipping_address"), onClickListener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "rl_select_specifications"), onClickListener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_to_top"), onClickListener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "rl_all_evaluations"), onClickListener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_add_shopping_cart"), onClickListener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_collect_details"), onClickListener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_ShoppingCartPage"), onClickListener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_return"), onClickListener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_service_details"), onClickListener);
    }

    /**
     * Reads the intent bean, fires the network requests, and attaches the scroll and banner page
     * listeners.
     */
    private void initData() {
        // Assumes the launching intent carries a Serializable CommodityInfosBean under this key.
        // The cast of mContext to Activity fails if the context is anything else.
        CommodityInfosBean commodityInfosBean = (CommodityInfosBean) ((Activity) mContext).getIntent().getSerializableExtra("CommodityInfosBean");
        mCommodityInfosBean = commodityInfosBean;
        if (mCommodityInfosBean != null) {
            mPresenter.getCommodityDetails(new CommodityDetailsOnBean(mCommodityInfosBean.getId(), mCommodityInfosBean.getAppCommoditySkuId()));
            mTvCommodityProvinceCity.setVisibility(View.GONE);
            mVcommodityProvinceCity.setVisibility(View.GONE);

            // The comment request sends the commodity id converted to a String.
            mPresenter.getComments(new CommentsOnBean(1, 2, mCommodityInfosBean.getId() + ""));
            // A user counts as logged in only when the API token is non-empty and the user info is
            // non-null. onClick and the dialog buttons use the same test.
            if (!TextUtils.isEmpty(OkHttps.apiToken) && WholeConfig.mUserInfoBean != null) {
                mPresenter.getCollect(new CollectBean(mCommodityInfosBean.getId()));
            }
        }

        if (!TextUtils.isEmpty(OkHttps.apiToken) && WholeConfig.mUserInfoBean != null) {
            // Calls getAddress with no argument. At this point no address dialog exists, so
            // getAddressSuccess(list) picks the first address when AddressId is still 0.
            mAddressPresenter.getAddress();
        }

        // The button stays hidden until the page has scrolled far enough.
        mLlToTop.setVisibility(View.GONE);

        //监听滚动距离
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is strict: an offset of 501 px shows the button, and an offset of
                // exactly 500 px hides it.
                scrollDistance = mScrollView.getScrollY();
                if (scrollDistance > 500) {
                    mLlToTop.setVisibility(View.VISIBLE);
                } else {
                    mLlToTop.setVisibility(View.GONE);
                }
            }
        });

        ViewGroup.LayoutParams layoutParams = mRLRotationChartHeight.getLayoutParams();
        mRLRotationChartHeight.setLayoutParams(layoutParams);


        // The helper receives the dot container and two drawables: one for the selected dot, one
        // for the others.
        mViewSwitchHelper = new ViewSwitcherHelper(
                mContext,
                mDel,
                ((Activity) mContext).getResources().getDrawable(R.drawable.shape_point_select),
                ((Activity) mContext).getResources().getDrawable(R.drawable.shape_point_unselect)
        );
        // Only onPageSelected acts. The other two callbacks are left empty.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mViewSwitchHelper.setCurrent(position);
                // Landing on page 0 resumes the player through JzvdStd's static resume call; any
                // other page pauses it. When a video exists, setBannerView puts it on page 0.
                if (position == 0) {
                    JzvdStd.goOnPlayOnResume();
                } else {
                    JzvdStd.goOnPlayOnPause();
                }
            }
        });
    }

    /**
     * Compares the tapped id with ids resolved by name on every tap. Buy now, select
     * specifications and add to cart all open the same dialog, and the real purchase or cart
     * action happens inside that dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        //立即选购
        if (id == MResource.getIdByName(mContext, "id", "ll_confirm_order")) {
            selectSpecifications();
        }
        //选择收货地址
        else if (id == MResource.getIdByName(mContext, "id", "rl_shipping_address")) {
            //判断用户是否登录
            if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                // Not logged in: CommonUtils.checkLogin is called and the address dialog is not
                // opened.
                CommonUtils.checkLogin(mContext);
                return;
            }
            shippingAddress();

        }
        //选择规格
        else if (id == MResource.getIdByName(mContext, "id", "rl_select_specifications")) {
            selectSpecifications();
        }  //加入购物车
        else if (id == MResource.getIdByName(mContext, "id", "ll_add_shopping_cart")) {
            selectSpecifications();
        }
        //滚动置顶
        else if (id == MResource.getIdByName(mContext, "id", "ll_to_top")) {
            // Hides the button and jumps to the top at once. After that, the scroll listener's 500
            // px rule keeps it hidden.
            mLlToTop.setVisibility(View.GONE);
            mScrollView.scrollTo(0, 0);
        }
        //全部评价
        else if (id == MResource.getIdByName(mContext, "id", "rl_all_evaluations")) {
            // Passes on the bean from the launching intent, which is null if none was supplied.
            Intent intent = new Intent(mContext, AllEvaluationsActivity.class).putExtra("CommodityInfosBean", mCommodityInfosBean);
            ((Activity) mContext).startActivity(intent);
        }
        //收藏和取消收藏
        else if (id == MResource.getIdByName(mContext, "id", "ll_collect_details")) {
            if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            //收藏
            if (!mFavoriteNot) {
                // The icon and mFavoriteNot are not changed here. They flip only when
                // getShopCollect or getCancelCollect reports success.
                mPresenter.getShopCollect(new CollectBean(mCommodityInfosBean.getId()));
            }
            //取消收藏
            else {
                mPresenter.getCancelCollect(new CollectBean(mCommodityInfosBean.getId()));
            }
        }
        //跳转购物车
        else if (id == MResource.getIdByName(mContext, "id", "ll_ShoppingCartPage")) {
            //判断用户是否登录
            if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            // Opens the cart with "ChooseCome" set to true.
            Intent intent = new Intent(mContext, ShoppingCartPageActivity.class).putExtra("ChooseCome", true);
            ((Activity) mContext).startActivity(intent);
        }
        //返回
        else if (id == MResource.getIdByName(mContext, "id", "ll_return")) {
            // The back button finishes like onBack, keeping the result 1000 an uncollect set.
            ((Activity) mContext).finish();
        }
        //跳转服务详情
        else if (id == MResource.getIdByName(mContext, "id", "ll_service_details")) {
            // Shows a toast only; nothing is opened.
            showToast("敬请期待");
        }
    }

    /**
     * Builds a fresh bottom dialog on every call, replacing bottomDialog1 and
     * mShippingAddressRecyclerView. It also requests the address list, so from now on
     * getAddressSuccess(list) fills this dialog's adapter.
     */
    private void shippingAddress() {
        View view = View.inflate(mContext, R.layout.dialog_shipping_address_bottom, null);
        GrayManager.getInstance().setLayerGrayType(view);

        //初始化Dialog
        bottomDialog1 = new Dialog(mContext, R.style.dialog_bottom_full);

        View ivClose = view.findViewById(R.id.iv_close);
        TextView mTvAddNewAddress = view.findViewById(R.id.tv_add_new_address);
        // Once this field is set it is never reset to null. Every later list result therefore
        // rebuilds the adapter instead of auto-picking a default address.
        mShippingAddressRecyclerView = view.findViewById(R.id.shipping_address_recyclerView);
        //可以滚动的布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1) {
            // A single-span grid that may scroll vertically acts as a plain scrolling list of
            // addresses.
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        //获取地址
        mAddressPresenter.getAddress();

        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mShippingAddressRecyclerView.setLayoutManager(gridLayoutManager);

        ivClose.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog re-fetches the chosen address by id, so the page label
                // matches it. This step is skipped while AddressId is 0.
                bottomDialog1.dismiss();
                if (AddressId > 0) {
                    //默认地址
                    mAddressPresenter.getAddress(new DelAddressBean(AddressId + ""));
                }
            }
        }));

        // 空白区域是否能取消
        bottomDialog1.setCanceledOnTouchOutside(false);

        //新建地址
        mTvAddNewAddress.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses request code 1. onActivityResult below dispatches on resultCode only, so
                // the host Activity must forward its results there.
                Intent intent = new Intent(mContext, AddNewAddressActivity.class);
                ((Activity) mContext).startActivityForResult(intent, 1);
            }
        }));

        // 空白区域是否能取消
        bottomDialog1.setCanceledOnTouchOutside(true);

        // 使view获取焦点，监听返回事件
        view.setFocusable(true);
        // Focus lets the dialog's content receive key events such as back.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        // The dialog is pinned to the bottom with the shared animation, full width, and as tall as
        // its content.
        Window window = bottomDialog1.getWindow();
        // 设置显示位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomDialog1.show();
    }

    /**
     * Builds a new specifications dialog on each call. The header shows the colour at selectedId
     * and the size at selectedId1, and those indices and selectQuantity carry over from earlier
     * dialogs. When there are no SKUs, the header falls back to the product from the intent.
     */
    private void selectSpecifications() {
        // Every view looked up below belongs to this dialog. mColourRecyclerView,
        // mSizeRecyclerView and mMainLine are reassigned to it, so any older dialog's fields are
        // replaced.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_specifications_bottom, null);
        GrayManager.getInstance().setLayerGrayType(inflate);
        //初始化Dialog
        Dialog bottomDialog = new Dialog(mContext, MResource.getIdByName(mContext, "style", "dialog_bottom_full"));

        View iv_close = inflate.findViewById(R.id.iv_close);
        mColourRecyclerView = inflate.findViewById(R.id.colour_recyclerView);
        mSizeRecyclerView = inflate.findViewById(R.id.size_recyclerView);

        ImageView mIvImageUrl = inflate.findViewById(R.id.iv_image_url);
        TextView mTvCommodityName = inflate.findViewById(R.id.tv_commodity_name);
        TextView mTvPrice = inflate.findViewById(R.id.tv_price);
        TextView mTvColour = inflate.findViewById(R.id.tv_skuTitle);
        TextView mTvSize = inflate.findViewById(R.id.tv_secondarySkuTitle);
        TextView mTvSelected = inflate.findViewById(R.id.tv_selected);
        TextView mTvAmountMoney = inflate.findViewById(R.id.tv_amount_money);
        LinearLayout ll_confirm_order = inflate.findViewById(R.id.ll_confirm_order);
        LinearLayout ll_add_shopping_cart = inflate.findViewById(R.id.ll_add_shopping_cart);

        // The slide bar shows only when there are more than four colours: five colours show it,
        // four hide it.
        CardView cvSlid = inflate.findViewById(R.id.cv_sliding_bar);
        mMainLine = inflate.findViewById(R.id.main_line);

        //设置颜色数据
        if (appCommaaoditySkuEntityListBeanList != null && appCommaaoditySkuEntityListBeanList.size() > 0) {
            // This branch runs only after getCommodityDetails has filled the list. Otherwise the
            // else-if branch uses the intent bean.
            if (appCommaaoditySkuEntityListBeanList.size() > 4) {
                cvSlid.setVisibility(View.VISIBLE);
            } else {
                cvSlid.setVisibility(View.GONE);
            }

            // The titles of both choice groups come from the currently selected colour entry.
            mTvColour.setText(appCommaaoditySkuEntityListBeanList.get(selectedId).getSkuTitle());
            mTvSize.setText(appCommaaoditySkuEntityListBeanList.get(selectedId).getSecondarySkuTitle());

            //设置默认选中
            appCommaaoditySkuEntityListBeanList.get(selectedId).setSelected(true);
            //设置默认选中规格
            if (appCommaaoditySkuEntityListBeanList.get(selectedId) != null && appCommaaoditySkuEntityListBeanList.get(selectedId).getList() != null && appCommaaoditySkuEntityListBeanList.get(selectedId).getList().size() > 0) {
                //防止库存不足于1件时
                if (Integer.parseInt(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSkuNum()) > 0) {
                    // Runs only when the selected size's skuNum, parsed with parseInt, is
                    // positive, so skuNum must be an integer string. Example: quantity 2 at price
                    // "19.9" gives 39.8, shown as "¥ 39.80".
                    mTvSelected.setText("已选  " + selectQuantity + "件");
                    DecimalFormat df = new DecimalFormat("0.00");
                    double price = selectQuantity * Double.parseDouble(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSkuPrice());
                    mTvAmountMoney.setText("¥ " + df.format(price));
                }

                // The header price is the raw skuPrice string, shown without the two-decimal
                // formatting used for the total.
                if (!TextUtils.isEmpty(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSkuPrice())) {
                    mTvPrice.setText(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSkuPrice());
                }
            }

            //加载图片
            if (!TextUtils.isEmpty(appCommaaoditySkuEntityListBeanList.get(selectedId).getSkuImage())) {
                //加载图片圆角
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + appCommaaoditySkuEntityListBeanList.get(selectedId).getSkuImage()).transform(new RoundTransform(mContext)).into(mIvImageUrl);
            }

            //加载名称
            if (!TextUtils.isEmpty(appCommaaoditySkuEntityListBeanList.get(selectedId).getSkuName())) {
                // The header shows the colour's skuName instead of the product name.
                mTvCommodityName.setText(appCommaaoditySkuEntityListBeanList.get(selectedId).getSkuName());
            }
        } else if (mCommodityInfosBean != null) {
            if (!TextUtils.isEmpty(mCommodityInfosBean.getImageUrl())) {
                // Remembered so that tapping the header image can preview this single picture.
                mSkuImage = mCommodityInfosBean.getImageUrl();
                //加载图片圆角
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + mCommodityInfosBean.getImageUrl()).transform(new RoundTransform(mContext)).into(mIvImageUrl);
            }

            //加载名称
            if (!TextUtils.isEmpty(mCommodityInfosBean.getCommodityName())) {
                mTvCommodityName.setText(mCommodityInfosBean.getCommodityName());
            }
            DecimalFormat df = new DecimalFormat("0.00");
            mTvPrice.setText(df.format(mCommodityInfosBean.getPrice()));
        }

        //颜色
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mColourRecyclerView.setLayoutManager(manager);
        // The adapter gets the same list object this class mutates, so changed selected flags
        // appear after setData.
        mProductColourAdapter = new ProductColourAdapter(mContext, appCommaaoditySkuEntityListBeanList);
        mColourRecyclerView.setAdapter(mProductColourAdapter);

        //滚动的 距离的控制
        endX = 0;
        // endX is set back to 0 just before this, because the new strip starts at offset 0 and the
        // indicator must start at the left.
        mColourRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The density comes from the default display metrics through getScreenDensity.
                float density = getScreenDensity();
                // The scrollable span is the content width plus density × 10 plus 5, minus the
                // screen width. Example: content 1500 px, density 3, screen 1080 px gives 1500 +
                // 30 + 5 − 1080 = 455.
                float computeHorizontalScrollRange = mColourRecyclerView.computeHorizontalScrollRange() + density * 10 + 5 - ScreenUtils.getScreenWidth(mContext);

                // endX adds up every dx since the dialog was built, so it tracks the strip's
                // current offset.
                endX += dx;

                // The share of the strip scrolled so far. With the 455 px span above and endX of
                // 227.5 px, percent is 0.5.
                float percent = endX / computeHorizontalScrollRange;

                int lineWidth = mMainLine.getWidth();
                int visiWidth = ((ViewGroup) mMainLine.getParent()).getWidth() - lineWidth;
                // The indicator moves the same share of its free track. A 200 px track with a 50
                // px line leaves 150 px free, so percent 0.5 gives a translation of 75 px.
                float v1 = visiWidth * percent;
                mMainLine.setTranslationX(v1);
            }
        });

        // Colour tap: marks one colour selected, resets the size to the first entry with quantity
        // 1, and refreshes the header, the totals and the size list.
        mProductColourAdapter.setOnCallbackListener(new ProductColourAdapter.OnCallback() {
            @Override
            public void onCallback(String skuName) {
                //选择的是那个颜色
                for (int i = 0; i < appCommaaoditySkuEntityListBeanList.size(); i++) {
                    // The names are compared with ==, so only the entry whose skuName is the very
                    // same String object passed back by the adapter becomes selected.
                    if (skuName == appCommaaoditySkuEntityListBeanList.get(i).getSkuName()) {
                        appCommaaoditySkuEntityListBeanList.get(i).setSelected(true);
                        selectedId = i;
                    } else {
                        appCommaaoditySkuEntityListBeanList.get(i).setSelected(false);
                    }
                }

                // Pushes the changed selected flags to the colour strip.
                mProductColourAdapter.setData(appCommaaoditySkuEntityListBeanList);

                float density = mContext.getResources().getDisplayMetrics().density;

                // A new colour always starts on its first size with one item, whatever was chosen
                // under the previous colour.
                selectedId1 = 0;
                selectQuantity = 1;

                // The loop starts at 1 because index 0 becomes the chosen size, and its quantity
                // is written after the stock check.
                for (int i = 1; i < appCommaaoditySkuEntityListBeanList.get(selectedId).getList().size(); i++) {
                    appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(i).setSelectQuantity(0);
                }

                if (appCommaaoditySkuEntityListBeanList.get(selectedId) != null && appCommaaoditySkuEntityListBeanList.get(selectedId).getList() != null && appCommaaoditySkuEntityListBeanList.get(selectedId).getList().size() > 0) {
                    //防止库存不足于1件时
                    if (Integer.parseInt(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSkuNum()) > 0) {
                        // First size in stock: shows one item and its total.
                        mTvSelected.setText("已选  " + selectQuantity + "件");
                        DecimalFormat df = new DecimalFormat("0.00");
                        double price = selectQuantity * Double.parseDouble(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSkuPrice());
                        mTvAmountMoney.setText("¥ " + df.format(price));
                    } else {
                        // First size out of stock: the quantity becomes 0 and the total "¥ 0.00",
                        // and buy and add to cart then refuse with a toast.
                        selectQuantity = 0;
                        mTvSelected.setText("已选  " + selectQuantity + "件");
                        mTvAmountMoney.setText("¥ 0.00");
                    }


                    if (!TextUtils.isEmpty(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSkuPrice())) {
                        mTvPrice.setText(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSkuPrice());
                    }
                }

                //加载图片
                if (!TextUtils.isEmpty(appCommaaoditySkuEntityListBeanList.get(selectedId).getSkuImage())) {
                    //加载图片圆角
                    Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + appCommaaoditySkuEntityListBeanList.get(selectedId).getSkuImage()).transform(new RoundTransform(mContext)).into(mIvImageUrl);
                }

                //加载名称
                if (!TextUtils.isEmpty(appCommaaoditySkuEntityListBeanList.get(selectedId).getSkuName())) {
                    mTvCommodityName.setText(appCommaaoditySkuEntityListBeanList.get(selectedId).getSkuName());
                }

                // Writes the quantity into the chosen size entry, which the size adapter displays
                // and the confirm intent carries.
                appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).setSelectQuantity(selectQuantity);
                // Remembered so the next add or reduce tap can tell a tap on the same size from a
                // switch to another size.
                mSecondarySkuName = appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSecondarySkuName();
                // Switches the size list to the new colour's entries.
                mProductSizeAdapter.setData(appCommaaoditySkuEntityListBeanList.get(selectedId).getList());
            }
        });


        //尺寸
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 1) {
            // Vertical scrolling is disabled, so the single-span grid lays out every size inside
            // the dialog.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        mSizeRecyclerView.setLayoutManager(manager1);
        float density1 = mContext.getResources().getDisplayMetrics().density;


        // Restores the carried-over size. In stock, its quantity is written to the entry; out of
        // stock, selectQuantity becomes 0.
        if (appCommaaoditySkuEntityListBeanList.size() > 0 && appCommaaoditySkuEntityListBeanList.get(selectedId).getList() != null && appCommaaoditySkuEntityListBeanList.get(selectedId).getList().size() > 0) {
            //防止库存不足于1件时
            if (Integer.parseInt(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSkuNum()) > 0) {
                appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).setSelectQuantity(selectQuantity);
            } else {
                selectQuantity = 0;
            }
            // Records which size is current for the add and reduce callbacks.
            mSecondarySkuName = appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSecondarySkuName();
        }
        // An empty list is used when there are no SKUs. Otherwise the adapter shares the selected
        // colour's own size list.
        mProductSizeAdapter = new ProductSizeAdapter(mContext, appCommaaoditySkuEntityListBeanList.isEmpty() ? new ArrayList<AppCommoditySkuEntityListBean.List>() : appCommaaoditySkuEntityListBeanList.get(selectedId).getList());
        mSizeRecyclerView.setAdapter(mProductSizeAdapter);
        // Tapping add on a different size selects it with quantity 1, or 0 when it has no stock.
        // Tapping the same size again
        // raises the quantity by one until it equals the stock, then shows a toast and holds it.
        // With stock 3, repeated taps give 1, 2, 3, then 3 plus the toast.
        mProductSizeAdapter.setOnAddCallbackListener(new ProductSizeAdapter.OnAddCallback() {
            @Override
            public void OnAddCallback(String secondarySkuName) {
                // Only the tapped size keeps a quantity; every other size of this colour is set to
                // 0, so at most one entry carries one.
                for (int i = 0; i < appCommaaoditySkuEntityListBeanList.get(selectedId).getList().size(); i++) {
                    if (secondarySkuName.equals(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(i).getSecondarySkuName())) {
                        selectedId1 = i;

                        // The tapped size's stock is parsed again on each tap.
                        int i1 = Integer.parseInt(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(i).getSkuNum());
                        //判断是否是同一个尺码 是否超过商品量
                        if (!secondarySkuName.equals(mSecondarySkuName)) {
                            selectQuantity = i1 > 0 ? 1 : 0;
                        } else if (selectQuantity >= i1) {
                            // The toast names the colour's secondary title and the stock limit.
                            Toast.makeText(mContext, "该" + appCommaaoditySkuEntityListBeanList.get(selectedId).getSecondarySkuTitle() + "最多只能购买" + i1 + "件", Toast.LENGTH_SHORT).show();
                            selectQuantity = i1;
                        } else {
                            selectQuantity++;
                        }

                        mSecondarySkuName = secondarySkuName;
                        appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(i).setSelectQuantity(selectQuantity);
                    } else {
                        appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(i).setSelectQuantity(0);
                    }
                }

                // Recomputes the label and total from the size now at selectedId1. Example: 3 ×
                // "12.00" shows "¥ 36.00".
                if (appCommaaoditySkuEntityListBeanList.get(selectedId) != null && appCommaaoditySkuEntityListBeanList.get(selectedId).getList() != null && appCommaaoditySkuEntityListBeanList.get(selectedId).getList().size() > 0) {
                    mTvSelected.setText("已选  " + selectQuantity + "件");
                    DecimalFormat df = new DecimalFormat("0.00");
                    double price = selectQuantity * Double.parseDouble(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSkuPrice());
                    mTvAmountMoney.setText("¥ " + df.format(price));

                    if (!TextUtils.isEmpty(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSkuPrice())) {
                        mTvPrice.setText(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSkuPrice());
                    }
                }

                // Redraws the sizes so their quantities match the values just written.
                mProductSizeAdapter.setData(appCommaaoditySkuEntityListBeanList.get(selectedId).getList());
            }
        });

        // This mirrors the add callback. Switching size starts the new one at 1, and on the same
        // size the count goes down by one, holding at 1 (or at 0 with no stock) with a toast.
        mProductSizeAdapter.setOnReduceCallbackListener(new ProductSizeAdapter.OnReduceCallback() {
            @Override
            public void onReduceCallback(String secondarySkuName) {

                // Works like the add loop: the tapped size gets the new quantity, and every other
                // size gets 0.
                for (int i = 0; i < appCommaaoditySkuEntityListBeanList.get(selectedId).getList().size(); i++) {
                    if (secondarySkuName.equals(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(i).getSecondarySkuName())) {
                        selectedId1 = i;
                        //判断是否是同一个尺码 是否低于最少数量
                        if (!secondarySkuName.equals(mSecondarySkuName)) {
                            selectQuantity = 1;
                        } else if (selectQuantity <= 1) {
                            Toast.makeText(mContext, "最少选择一件商品", Toast.LENGTH_SHORT).show();
                            // Math.max keeps 1 at 1 and 0 at 0, so the count never goes negative.
                            selectQuantity = Math.max(selectQuantity, 0);
                        } else {
                            selectQuantity--;
                        }

                        mSecondarySkuName = secondarySkuName;
                        // Writes through selectedId1, which this pass has just set to the tapped
                        // index.
                        appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).setSelectQuantity(selectQuantity);
                    } else {
                        appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(i).setSelectQuantity(0);
                    }
                }

                // The total is recomputed, so one item at "8.50" shows "¥ 8.50".
                if (appCommaaoditySkuEntityListBeanList.get(selectedId) != null && appCommaaoditySkuEntityListBeanList.get(selectedId).getList() != null && appCommaaoditySkuEntityListBeanList.get(selectedId).getList().size() > 0) {
                    mTvSelected.setText("已选  " + selectQuantity + "件");
                    DecimalFormat df = new DecimalFormat("0.00");
                    double price = selectQuantity * Double.parseDouble(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSkuPrice());
                    mTvAmountMoney.setText("¥ " + df.format(price));

                    if (!TextUtils.isEmpty(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSkuPrice())) {
                        mTvPrice.setText(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getSkuPrice());
                    }
                }

                mProductSizeAdapter.setData(appCommaaoditySkuEntityListBeanList.get(selectedId).getList());
            }
        });


        // Buy now: the login check comes first, then the check for a non-empty list and quantity.
        // Only then is the order screen started, with request code 0.
        ll_confirm_order.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断用户是否登录
                if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                    CommonUtils.checkLogin(mContext);
                    return;
                }

                // The quantity is 0 only when the chosen entry has no stock; without SKUs there is
                // nothing to choose.
                if (appCommaaoditySkuEntityListBeanList.isEmpty() || selectQuantity == 0) {
                    Toast.makeText(mContext, "请选择一件商品", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                // Passes 0 when no address has been chosen yet.
                intent.putExtra("AddressId", AddressId);
                // The whole colour entry is sent. The chosen size is marked inside its size list
                // by the selectQuantity the callbacks wrote.
                intent.putExtra("AppCommoditySkuEntityListBeanList", (Serializable) appCommaaoditySkuEntityListBeanList.get(selectedId));
                intent.putExtra("CommodityDetailsBean", mCommodityDetailsBean);
                ((Activity) mContext).startActivityForResult(intent, 0);
                // The dialog is dismissed only after the order screen has been started. A failed
                // check leaves it open.
                bottomDialog.dismiss();
            }
        }));

        ll_add_shopping_cart.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断用户是否登录
                if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                    CommonUtils.checkLogin(mContext);
                    return;
                }

                // A non-empty list means getCommodityDetails has run, so mCommodityDetailsBean is
                // set when it is read below.
                if (appCommaaoditySkuEntityListBeanList.isEmpty() || selectQuantity == 0) {
                    Toast.makeText(mContext, "请选择一件商品", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The size entry's id string is parsed to an int, so it must be numeric.
                int id = Integer.parseInt(appCommaaoditySkuEntityListBeanList.get(selectedId).getList().get(selectedId1).getId());

                // Sends the commodity id, the quantity and the chosen size id to the presenter.
                // Nothing in this class handles the presenter's reply.
                mPresenter.getAddCartShop(new AddCartShopBean(mCommodityDetailsBean.getAppCommodityInfoEntity().getId(), selectQuantity, id));
                bottomDialog.dismiss();
            }
        }));

        iv_close.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        }));

        // Tapping the header image previews every colour's image, opening at the selected colour.
        // Without SKUs it previews only the fallback image, if there is one.
        mIvImageUrl.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appCommaaoditySkuEntityListBeanList != null && appCommaaoditySkuEntityListBeanList.size() > 0) {
                    List<LocalMedia> previewImages = new ArrayList<>();
                    // Builds one preview item per colour, in list order, so index selectedId
                    // matches the selected colour.
                    for (int i = 0; i < appCommaaoditySkuEntityListBeanList.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(WholeConfig.configBean.getFileBaseUrl() + appCommaaoditySkuEntityListBeanList.get(i).getSkuImage());
                        previewImages.add(localMedia);
                    }

                    //图片预览
                    PictureSelector.create((Activity) mContext)
                            .themeStyle(com.luck.picture.lib.R.style.picture_default_style)// 设置主题样式
                            .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                            .openExternalPreview(selectedId, previewImages);
                } else if (!TextUtils.isEmpty(mSkuImage)) {
                    // Single-image preview of the product image from the intent, opened at index
                    // 0.
                    List<LocalMedia> previewImages = new ArrayList<>();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(WholeConfig.configBean.getFileBaseUrl() + mSkuImage);
                    previewImages.add(localMedia);

                    //图片预览
                    PictureSelector.create((Activity) mContext)
                            .themeStyle(com.luck.picture.lib.R.style.picture_default_style)// 设置主题样式
                            .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                            .openExternalPreview(0, previewImages);
                }
            }
        }));


        // 空白区域是否能取消
        bottomDialog.setCanceledOnTouchOutside(true);

        // 使view获取焦点，监听返回事件
        inflate.setFocusable(true);
        inflate.setFocusableInTouchMode(true);
        inflate.requestFocus();

        // Same window setup as the address dialog: bottom gravity, full width, wrapped height.
        Window window = bottomDialog.getWindow();
        // 设置显示位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(inflate);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();
    }


    /**
     * Returns the density factor of the default display. The width, height and dpi read alongside
     * it are not used.
     */
    public float getScreenDensity() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // The metrics are filled only when the window service is available.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
        }

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float screenDensity = dm.density;
        int i = dm.densityDpi;

        return screenDensity;
    }

    /**
     * Dispatches on resultCode alone, not requestCode. For codes 2 and 3 the data intent must be
     * non-null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //添加地址
        if (resultCode == 2) {
            int state = data.getIntExtra("state", 0);
            // Result 2 with state 2 reloads the address list.
            if (state == 2) {
                mAddressPresenter.getAddress();
            }
        }
        //添加默认地址
        else if (resultCode == 3) {
            // Result 3 carries the chosen address id. A positive id fetches that address for the
            // label, and 0 shows the prompt.
            AddressId = data.getIntExtra("AddressId", 0);
            if (AddressId > 0) {
                mAddressPresenter.getAddress(new DelAddressBean(AddressId + ""));
            } else {
                mTvAddAddress.setText("请先选择收货地址");
            }
        }
    }

    /**
     * Works in two modes. Before the address dialog exists it only chooses a default. After that
     * it rebuilds the dialog's adapter and callbacks on every result.
     */
    @Override
    public void getAddressSuccess(ArrayList<AddressBean.dataList> addressBeanList) {
        if (mShippingAddressRecyclerView != null) {
            //加载地址适配器
            mShippingAddressAdapter = new ShippingAddressAdapter(mContext, addressBeanList);
            mShippingAddressRecyclerView.setAdapter(mShippingAddressAdapter);

            mShippingAddressAdapter.setOnDeleteAddress(new ShippingAddressAdapter.OnDeleteAddress() {
                @Override
                public void onDeleteAddress(String id) {
                    // A deletion goes through the presenter. getDelAddressSuccess then reloads the
                    // list, which comes back here.
                    mAddressPresenter.getDelAddress(new DelAddressBean(id));
                }
            });
            mShippingAddressAdapter.setOnModifyAddress(new ShippingAddressAdapter.OnModifyAddress() {
                @Override
                public void OnModifyAddress(AddressBean.dataList addressBean) {
                    Intent intent = new Intent(mContext, AddNewAddressActivity.class);
                    // Editing reuses the new-address screen with the address passed in and the
                    // same request code 1.
                    intent.putExtra("AddressBean", addressBean);
                    ((Activity) mContext).startActivityForResult(intent, 1);
                }
            });

            mShippingAddressAdapter.setonClickSelect(new ShippingAddressAdapter.OnClickSelect() {
                @Override
                public void onClickSelect(AddressBean.dataList addressBean) {
                    // Choosing an address closes the dialog, stores its id, and fetches it to
                    // refresh the page label.
                    bottomDialog1.dismiss();
                    AddressId = addressBean.getId();
                    //默认地址
                    mAddressPresenter.getAddress(new DelAddressBean(AddressId + ""));
                }
            });

        } else {
            // Picks a default only when nothing has been chosen yet. Example: a list of ids 7 and
            // 9 with AddressId 0 selects 7 and fetches it.
            if (AddressId == 0) {
                if (addressBeanList != null && addressBeanList.size() > 0) {
                    AddressId = addressBeanList.get(0).getId();
                    //默认地址
                    mAddressPresenter.getAddress(new DelAddressBean(AddressId + ""));
                } else {
                    mTvAddAddress.setText("请先选择收货地址");
                }
            }
        }
    }

    @Override
    public void getAddAddressSuccess() {

    }

    @Override
    public void getDelAddressSuccess() {
        // Reloads the list, so the open dialog drops the deleted address.
        mAddressPresenter.getAddress();
    }

    @Override
    public void getupdataAddress() {

    }

    /**
     * Single-address result: it updates both AddressId and the label, so a null result clears the
     * choice as well.
     */
    @Override
    public void getAddressSuccess(AddressBean.dataList addressBean) {
        if (addressBean != null) {
            AddressId = addressBean.getId();
            // The label is "送至 " followed by province and city joined with no separator.
            mTvAddAddress.setText("送至 " + addressBean.getProvince() + addressBean.getCity());
        } else {
            AddressId = 0;
            mTvAddAddress.setText("请先选择收货地址");
        }
    }

    /**
     * Never null; it is empty until details arrive. getCommodityDetails appends to it and it is
     * not cleared in this class, so the dialogs use whatever it holds.
     */
    private ArrayList<AppCommoditySkuEntityListBean> appCommaaoditySkuEntityListBeanList = new ArrayList<>();

    /**
     * Builds the banner and detail images, expands the SKUs into colour and size entries, and
     * shows the lowest price, the choice summary, the name and the sales count.
     */
    @Override
    public void getCommodityDetails(CommodityDetailsBean commodityDetailsBean) {
        if (commodityDetailsBean != null) {
            mCommodityDetailsBean = commodityDetailsBean;

            //设置轮播图
            if (commodityDetailsBean.getAppCommodityAnnexEntityList() != null && commodityDetailsBean.getAppCommodityAnnexEntityList().size() > 0) {


                //创建轮播图数据
                List<DataBean> viewInfoList = new ArrayList<>();


                //有视频时放在第一页
                if (commodityDetailsBean.getAppCommodityInfoEntity() != null && !TextUtils.isEmpty(commodityDetailsBean.getAppCommodityInfoEntity().getDetailsVideo())) {
                    // A video goes first with type 1, and its full URL serves as both the video
                    // and the poster source.
                    viewInfoList.add(new DataBean(WholeConfig.configBean.getFileBaseUrl() + commodityDetailsBean.getAppCommodityInfoEntity().getDetailsVideo(), WholeConfig.configBean.getFileBaseUrl() + commodityDetailsBean.getAppCommodityInfoEntity().getDetailsVideo(), "", 1));
                }
                for (int i = 0; i < commodityDetailsBean.getAppCommodityAnnexEntityList().size(); i++) {
                    CommodityDetailsBean.AppCommodityAnnexEntityList appCommodityAnnexEntityList = commodityDetailsBean.getAppCommodityAnnexEntityList().get(i);
                    // Image type "1" becomes a banner page (type 2), type "2" becomes a detail
                    // image below, and any other value is skipped. getImageType must be non-null.
                    if (appCommodityAnnexEntityList.getImageType().equals("1")) {
                        viewInfoList.add(new DataBean(WholeConfig.configBean.getFileBaseUrl() + appCommodityAnnexEntityList.getImageUrl(), null, "", 2));
                    } else if (appCommodityAnnexEntityList.getImageType().equals("2")) {
                        ImageView imageView = new ImageView(mContext);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        imageView.setAdjustViewBounds(true);

                        //加载图片圆角
                        Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + commodityDetailsBean.getAppCommodityAnnexEntityList().get(i).getImageUrl()).transform(new RoundTransform(mContext)).into(imageView);
                        mLlAppCommodityAnnexEntityList.addView(imageView);
                    }
                }

                // The banner is built only when the annex list is non-empty, so a video with no
                // annex entries produces no banner.
                setBannerView(viewInfoList);

            }

            if (commodityDetailsBean.getAppCommoditySkuEntityList() != null && commodityDetailsBean.getAppCommoditySkuEntityList().size() > 0) {
                for (int i = 0; i < commodityDetailsBean.getAppCommoditySkuEntityList().size(); i++) {
                    // Each server SKU holds parallel comma-joined fields. Example: ids "11,12",
                    // names "S,M", stock "3,0" and prices "9.90,10.50" give two sizes, (11, S, 3,
                    // 9.90) and (12, M, 0, 10.50).
                    String[] id = commodityDetailsBean.getAppCommoditySkuEntityList().get(i).getId().split(",");
                    String[] secondarySkuName = commodityDetailsBean.getAppCommoditySkuEntityList().get(i).getSecondarySkuName().split(",");
                    String[] skuNum = commodityDetailsBean.getAppCommoditySkuEntityList().get(i).getSkuNum().split(",");
                    String[] skuPrice = commodityDetailsBean.getAppCommoditySkuEntityList().get(i).getSkuPrice().split(",");

                    ArrayList<AppCommoditySkuEntityListBean.List> lists = new ArrayList<>();

                    // The count comes from the name array. The id, stock and price arrays must
                    // have at least that many parts.
                    for (int i1 = 0; i1 < secondarySkuName.length; i1++) {
                        AppCommoditySkuEntityListBean.List list = new AppCommoditySkuEntityListBean.List(id[i1], secondarySkuName[i1], skuNum[i1], skuPrice[i1]);
                        lists.add(list);
                    }

                    // The colour entry keeps the original, still joined, id string alongside its
                    // expanded size list.
                    AppCommoditySkuEntityListBean da = new AppCommoditySkuEntityListBean(commodityDetailsBean.getAppCommoditySkuEntityList().get(i).getId(), commodityDetailsBean.getAppCommoditySkuEntityList().get(i).getCommodityId(), commodityDetailsBean.getAppCommoditySkuEntityList().get(i).getSkuName(), commodityDetailsBean.getAppCommoditySkuEntityList().get(i).getSkuCode(), commodityDetailsBean.getAppCommoditySkuEntityList().get(i).getSkuImage(), commodityDetailsBean.getAppCommoditySkuEntityList().get(i).getSkuTitle(), commodityDetailsBean.getAppCommoditySkuEntityList().get(i).getSecondarySkuTitle(), lists);
                    appCommaaoditySkuEntityListBeanList.add(da);
                }


                if (appCommaaoditySkuEntityListBeanList != null && appCommaaoditySkuEntityListBeanList.size() > 0) {
                    // sizeCount adds up the size entries of every colour, not of one colour only.
                    int sizeCount = 0;
                    double price = 0;
                    for (int i = 0; i < appCommaaoditySkuEntityListBeanList.size(); i++) {
                        for (int i1 = 0; i1 < appCommaaoditySkuEntityListBeanList.get(i).getList().size(); i1++) {
                            sizeCount++;
                            double skuPrice = Double.parseDouble(appCommaaoditySkuEntityListBeanList.get(i).getList().get(i1).getSkuPrice());
                            // 0 marks that no price is taken yet. Prices 12.5, 9.9 and 15 leave
                            // 9.9, shown as "9.90". A first price of 0 is replaced by the next
                            // price.
                            if (price == 0) {
                                price = Double.parseDouble(appCommaaoditySkuEntityListBeanList.get(i).getList().get(i1).getSkuPrice());
                            } else if (price > skuPrice) {
                                price = skuPrice;
                            }
                        }
                    }

                    DecimalFormat df = new DecimalFormat("0.00");
                    mTvPrice.setText(df.format(price));


                    // Uses the titles of the first colour. Example: 2 colours, 5 sizes and titles
                    // "Colour" and "Size" give "2种Colour5种Size 可选".
                    mTvSpecificationSelection.setText(appCommaaoditySkuEntityListBeanList.size() + "种" + appCommaaoditySkuEntityListBeanList.get(0).getSkuTitle() + sizeCount + "种" + appCommaaoditySkuEntityListBeanList.get(0).getSecondarySkuTitle() + " 可选");
                }
            }

            if (this.mCommodityDetailsBean.getAppCommodityInfoEntity() != null) {
                if (!TextUtils.isEmpty(this.mCommodityDetailsBean.getAppCommodityInfoEntity().getCommodityName())) {
                    mTvCommodityName.setText(this.mCommodityDetailsBean.getAppCommodityInfoEntity().getCommodityName());
                }

                // A positive sales count gets a trailing "+": 120 shows "已售 120+", while 0 shows
                // "已售 0".
                if (this.mCommodityDetailsBean.getAppCommodityInfoEntity().getCommoditySales() > 0) {
                    mTvCommoditySales.setText("已售 " + this.mCommodityDetailsBean.getAppCommodityInfoEntity().getCommoditySales() + "+");
                } else {
                    mTvCommoditySales.setText("已售 " + this.mCommodityDetailsBean.getAppCommodityInfoEntity().getCommoditySales());
                }
            }
        }
    }

    /**
     * Builds the adapter, then fixes the ListView's height to its full content, because the list
     * sits inside the scroll view.
     */
    @Override
    public void getComments(ArrayList<CommentsBean> comments, int count) {


        mCommentsAdapter = new CommentsAdapter(mContext, comments);
        mLvComments.setAdapter(mCommentsAdapter);

        // Disabling the list stops its rows from reacting to touches.
        mLvComments.setEnabled(false);


        //计算总高度
        int totalHeight = 0;
        for (int i = 0; i < mCommentsAdapter.getCount(); i++) {

            // Every row is inflated once more through the adapter just to be measured.
            View view = mCommentsAdapter.getView(i, null, mLvComments);

            // measure(0, 0) passes unspecified size specs, so each row reports its natural height.
            view.measure(0, 0);

            totalHeight += view.getMeasuredHeight();
        }


        //重新设置ListView的高度
        ViewGroup.LayoutParams params = mLvComments.getLayoutParams();

        // The height is the row heights plus one divider between each pair of rows. Rows of 120
        // and 150 with a 2 px divider give 272.
        params.height = totalHeight + (mLvComments.getDividerHeight() * (mCommentsAdapter.getCount() - 1));

        mLvComments.setLayoutParams(params);


    }

    @Override
    public void getCollect(boolean result) {
        // Stores the server's favourite state, which the favourite tap uses to choose between
        // collect and cancel.
        mFavoriteNot = result;
        if (result) {
            mIvCollectDetails.setImageDrawable(((Activity) mContext).getResources().getDrawable(R.mipmap.icon_my_collection));
        } else {
            mIvCollectDetails.setImageDrawable(((Activity) mContext).getResources().getDrawable(R.mipmap.icon_collect_details));
        }
    }

    /**
     * Collect succeeded: marks the product as a favourite and switches to the collected icon.
     */
    @Override
    public void getShopCollect() {
        mFavoriteNot = true;
        mIvCollectDetails.setImageDrawable(((Activity) mContext).getResources().getDrawable(R.mipmap.icon_my_collection));
    }

    /**
     * Cancel succeeded: clears the flag, restores the plain icon and sets the Activity result.
     */
    @Override
    public void getCancelCollect() {
        mFavoriteNot = false;
        mIvCollectDetails.setImageDrawable(((Activity) mContext).getResources().getDrawable(R.mipmap.icon_collect_details));
        // This sets result 1000 without finishing; both back paths keep it, so the collection list
        // reloads.
        Intent intent = new Intent();
        ((Activity) mContext).setResult(1000, intent);
    }

    /**
     * Finishes the Activity. Any result set earlier by getCancelCollect is still returned.
     */
    public void onBack() {
        ((Activity) mContext).finish();
    }

    /**
     * Turns the data list into ViewPager pages, type 1 for video and type 2 for image, in list
     * order, then resets the dots to page 0.
     */
    private void setBannerView(List<DataBean> dataList) {

        List<View> viewList = new ArrayList<>();//VP的数据源

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getViewType() == 1) {//视频布局

                View inflate = LayoutInflater.from(mContext).inflate(R.layout.banner_video, null);
                // Each video page overwrites videoPlayer, so the field ends up pointing at the
                // last video page.
                videoPlayer = inflate.findViewById(R.id.player);


                videoPlayer.setUp(dataList.get(i).getVideoUrl(), "");
                videoPlayer.posterImageView.setAdjustViewBounds(true);


                // Playback starts as soon as the page is built, before it is shown.
                videoPlayer.startVideo();


                // The poster is the frame at 0 µs of the same URL, loaded through
                // loadVideoScreenshot.
                loadVideoScreenshot(mContext, dataList.get(i).getImageUrl(), videoPlayer.posterImageView, 0);

                viewList.add(inflate);

            } else if (dataList.get(i).getViewType() == 2) {//图片布局

                View inflate = LayoutInflater.from(mContext).inflate(R.layout.banner_image, null);
                ImageView imageView = inflate.findViewById(R.id.image);

                imageView.setAdjustViewBounds(true);


                // Banner images load through Glide, while the detail images below use Picasso with
                // RoundTransform.
                Glide.with(mContext)
                        .load(dataList.get(i).getImageUrl())
                        .into(imageView);

                viewList.add(inflate);


            }

        }


        VpBannerAdapter bannerAdapter = new VpBannerAdapter(viewList);

        mViewPager.setAdapter(bannerAdapter);


        // One dot per page, with the first dot selected.
        mViewSwitchHelper.setViewSwitcherTip(viewList.size(), 0);
    }


    /**
     * 加载视频指定时间的帧作为封面
     *
     * @param context
     * @param videoPath
     * @param imageView
     * @param frameTimeMicros
     */
    public static void loadVideoScreenshot(final Context context, String videoPath, ImageView imageView, long frameTimeMicros) {
        // Asks Glide's video decoder for the frame at the given time in microseconds.
        RequestOptions options = RequestOptions.frameOf(frameTimeMicros);
        // OPTION_CLOSEST takes the frame nearest to that time, even when it is not a sync frame.
        options.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // The transform returns the bitmap unchanged. It adds a cache key for the frame result,
        // built from the package name and a fixed label.
        options.transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // getBytes with a charset name throws a checked exception. A failure is
                    // printed and the digest is left unchanged.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }
        });
        // The request applies the frame options and loads into the given view, which the video
        // player's poster uses here.
        Glide.with(context).load(videoPath).apply(options).into(imageView);
    }
}
