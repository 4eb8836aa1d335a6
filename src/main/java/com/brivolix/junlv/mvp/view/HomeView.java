/*
 * Builds and drives the home screen: it binds the views of an inflated layout, asks HomePresenter
 * and SingleProductListPresenter for data, and renders each result as it comes back through the
 * HomeContract and SingleProductListContract callbacks. The required order is setPresenter and
 * setPresenter1, then setRootView, then loaData; the config callback then calls initData, which
 * starts every other request. Much of the shared state lives in WholeConfig and OkHttps.apiToken:
 * the token gates the login-only actions, configBean supplies the file base URL, and the city and
 * coordinates hold the last location fix. The product list is paged, and currPage, totalPage,
 * classinicationId and mCommodityInfosBean together track which category and how many pages are
 * shown.
 */
package com.brivolix.junlv.mvp.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.slc.amaputils.AMapLocationByService;
import android.slc.appbase.utils.AppIntentUtils;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.slc.appbase.vm.GlobalDataVm;
import android.slc.popup.SlcPopup2;
import android.slc.rx.SimpleObserver;
import android.slc.rx.SlcRxJavaUtils;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.jzvd.JzvdStd;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.CategoryActivity;
import com.brivolix.junlv.activity.ConnectingWithLoveActivity;
import com.brivolix.junlv.activity.EntrepreneurshipEmploymentActivity;
import com.brivolix.junlv.activity.HelpRecordActivity;
import com.brivolix.junlv.activity.HotSearchListActivity;
import com.brivolix.junlv.activity.MerchantSettlementActivity;
import com.brivolix.junlv.activity.MerchantSettlementScheduleActivity;
import com.brivolix.junlv.activity.NoticeActivity;
import com.brivolix.junlv.activity.PatrioticSentimentActivity;
import com.brivolix.junlv.activity.PreferentialActivity;
import com.brivolix.junlv.activity.SingleProductListActivity;
import com.brivolix.junlv.adapter.HomeAutoPollAdapter;
import com.brivolix.junlv.adapter.HomeLevel1Adapter;
import com.brivolix.junlv.adapter.HotSearchListAdapter;
import com.brivolix.junlv.adapter.NewTopMenuOutAdapter;
import com.brivolix.junlv.adapter.PatrioticSentiment1Adapter;
import com.brivolix.junlv.adapter.PatrioticSentimentAdapter;
import com.brivolix.junlv.adapter.SingleProductListAdapter;
import com.brivolix.junlv.bean.BusinessBean;
import com.brivolix.junlv.bean.CarouselBean;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.CommodityInfosBean;
import com.brivolix.junlv.bean.CommodityInfosOnBran;
import com.brivolix.junlv.bean.ConfigBean;
import com.brivolix.junlv.bean.HelpAccountRecordDetailsBean;
import com.brivolix.junlv.bean.HelpBean;
import com.brivolix.junlv.bean.ImageTextContentBean;
import com.brivolix.junlv.bean.ImageTextContentOnBean;
import com.brivolix.junlv.bean.ListMsgContentBean;
import com.brivolix.junlv.bean.NewsClassBean;
import com.brivolix.junlv.bean.OneClassificationBean;
import com.brivolix.junlv.bean.SearchRecordBean;
import com.brivolix.junlv.bean.UserInfoBean;
import com.brivolix.junlv.fragment.HomeFragment;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.HomeContract;
import com.brivolix.junlv.mvp.contract.SingleProductListContract;
import com.brivolix.junlv.mvp.presenter.HomePresenter;
import com.brivolix.junlv.mvp.presenter.SingleProductListPresenter;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.reconstitution.ui.carin_heroes.CarinHeroesActivity;
import com.brivolix.junlv.reconstitution.ui.policy.PolicyInterpretationActivity;
import com.brivolix.junlv.reconstitution.ui.red_tourism.RedTourismActivity;
import com.brivolix.junlv.utils.AutoPollRecyclerView;
import com.brivolix.junlv.utils.CommonUtils;
import com.brivolix.junlv.utils.DensityUtil;
import com.brivolix.junlv.utils.GrayManager;
import com.brivolix.junlv.utils.KeyBoardUtils;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ToastUtils;
import com.brivolix.junlv.utils.Utils;
import com.brivolix.junlv.utils.ViewHelper;
import com.brivolix.junlv.utils.video2.DataBean;
import com.brivolix.junlv.utils.video2.MultipleTypesAdapter;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页界面
 */
public class HomeView extends BaseView implements View.OnClickListener, HomeContract.View, SingleProductListContract.View {
    private View mMainLine;
    private TextView mTvAccumulateAmount;
    private TextView mTvDetailAddress;
    private EditText mEtVeteranName;
    private RecyclerView mRecyclerViewLike, mRecyclerViewList;
    private AutoPollRecyclerView mARRecyclerview;
    private PatrioticSentimentAdapter patrioticSentimentAdapter;
    private Banner mBanner;
    private View mView;
    private RecyclerView rv_hot_search_list;
    private boolean ll_whole1 = true;
    private HomePresenter mPresenter;
    private SingleProductListPresenter mSingleProductListPresenter;
    private NewTopMenuOutAdapter mEnuOutAdapter;
    private RefreshLayout refreshLayout;
    /**
     * currPage is the last product page requested and totalPage holds the TotalCount of the latest
     * product response; load-more compares the two, and refresh or a category change resets
     * currPage to 1.
     */
    private int currPage = 1, pageSize = 10, totalPage = 0;
    private PatrioticSentiment1Adapter mAdapter;
    /**
     * Accumulates the products of every page loaded so far; getCommodityInfos appends to it, and
     * each reload to page 1 clears it first so the pages don't mix.
     */
    public ArrayList<CommodityInfosBean> mCommodityInfosBean = new ArrayList<>();
    private RecyclerView recyclerView_level_1, recyclerView_list_wz;
    private HomeLevel1Adapter mHomeLevel1Adapter;
    private SingleProductListAdapter mSingleProductListAdapter;
    private HotSearchListAdapter mHotSearchListAdapter;
    private float endX = 0;
    /**
     * Replaced by each getSearchRecord result and passed whole to HotSearchListActivity when the
     * hot-search row is tapped.
     */
    private ArrayList<SearchRecordBean> mSearchRecordBean = new ArrayList<>();
    private ArrayList<OneClassificationBean.OneClassificationItem> mOneClassificationBean = new ArrayList<>();
    private HomeFragment mFragment;
    /**
     * 0 means no category has been picked yet, and the product requests then send an empty string
     * instead of the id.
     */
    private int classinicationId = 0;//一级分类id
    private ImageView ivCommoditySearch;

    public HomeView(Context context) {
        super(context);
    }

    /**
     * Must run before loaData, since every request goes through this presenter; the fragment is
     * also needed for location permission requests, the banner lifecycle observer and the article
     * adapter.
     */
    public void setPresenter(HomePresenter presenter, HomeFragment mFragment) {
        this.mPresenter = presenter;
        this.mFragment = mFragment;
    }

    /**
     * Must be set before the config callback triggers initData, which requests the first product
     * page through it.
     */
    public void setPresenter1(SingleProductListPresenter SingleProductListPresenter) {
        this.mSingleProductListPresenter = SingleProductListPresenter;
    }

    @Override
    public void setRootView(View view) {
        // The root view is kept in mView because initView and the search code look up child views
        // and hide the keyboard through it.
        super.setRootView(view);
        mView = view;
        initView();
    }

    /*
     * 初始化界面
     */
    private void initView() {


        // This view is looked up by its generated id, while the others below are resolved from
        // resource names through MResource; onClick matches the two ways differently.
        ivCommoditySearch = mView.findViewById(R.id.iv_commodity_search);
        // MResource.getIdByName turns the name into a resource id at run time, and ViewHelper
        // finds and casts the view under mView.
        refreshLayout = (RefreshLayout) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "refreshLayout"));
        mARRecyclerview = (AutoPollRecyclerView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "ar_recyclerview"));
        mRecyclerViewList = (RecyclerView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "recyclerView_list"));
        mRecyclerViewLike = (RecyclerView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "recyclerView_like"));
        recyclerView_level_1 = (RecyclerView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "recyclerView_level_1"));
        mTvDetailAddress = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_detail_address"));
        mBanner = (Banner) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "banner"));
        mEtVeteranName = (EditText) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "et_veteranName"));
        mTvAccumulateAmount = (TextView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "tv_accumulate_amount"));
        mMainLine = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "main_line"));
        rv_hot_search_list = (RecyclerView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "rv_hot_search_list"));
        recyclerView_list_wz = (RecyclerView) ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "recyclerView_list_wz"));


        // One proxy wraps this class for every clickable view, so each tap ends up in onClick,
        // which picks the action by view id.
        SlcOnClickListenerProxy clickListener = new SlcOnClickListenerProxy(this);
        ivCommoditySearch.setOnClickListener(clickListener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "rl_hot_search_list"), clickListener);//热门搜索点击事件
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_merchant_settlement"), clickListener);//商家入驻点击事件
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "iv_home_message"), clickListener);//消息点击事件
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "ll_help_record"), clickListener);//点击助力记录
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "service_comrades"), clickListener);
        ViewHelper.setOnClickListener(mView, MResource.getIdByName(mContext, "id", "tv_detail_address"), clickListener);
    }


    /*
     * 初始化数据
     */
    private void initData() {

        // Runs only from getConfig after a non-null config has been stored, so
        // WholeConfig.configBean is set before any callback here builds file URLs from it.
        mPresenter.getNewsClass();//首屏分页（一级分类）
        mPresenter.getCarousel(1);//首屏轮播图
        mPresenter.getHelp();//关怀基金
        mPresenter.getHelpAccountRecordDetails(new CollectInfosOnBean(1, 100));//关怀记录
        mPresenter.getSearchRecord();//热门搜索
        // Reset before the first product request so that load-more counts from page 1.
        currPage = 1;
        mSingleProductListPresenter.getCommodityInfos(new CommodityInfosOnBran("", "DESC", 1, 10, "ASC", null, null));//商品列表数据
        // Mode 0 is Context.MODE_PRIVATE; LoginExpired runs before the token is read, so a token
        // it has just cleared is read back as empty and the login-only requests below are skipped.
        SharedPreferences preferences = mContext.getSharedPreferences("log_on", 0);
        LoginExpired(preferences);//判断登录状态
        OkHttps.apiToken = preferences.getString("token", "");
        // These three requests need a logged-in user and are sent only when a token is stored.
        if (!TextUtils.isEmpty(OkHttps.apiToken)) {
            mPresenter.getUserInfo();//获取用户信息
            mPresenter.getListMsgContent(new CollectInfosOnBean(1, 1));//系统消息弹窗
            mPresenter.getImageTextContent(new ImageTextContentOnBean(1, 3, "DESC", "read_num", 0));//推荐文章
        }
        //定位
        if (!TextUtils.isEmpty(WholeConfig.mCityAddress)) {
            // A city from an earlier fix is reused, so there is no permission prompt and no new
            // fix here.
            mTvDetailAddress.setText(WholeConfig.mCityAddress);
        } else {
            // The explanation dialog is shown first, and the system permission request starts only
            // when its OK button is pressed.
            if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                showLocationRequest(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dexter asks for both location permissions at once and reports the
                        // combined outcome in onPermissionsChecked.
                        Dexter.withActivity((Activity) mContext)
                                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                .withListener(new CompositeMultiplePermissionsListener(new BaseMultiplePermissionsListener() {
                                    @Override
                                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                                        super.onPermissionsChecked(report);
                                        // This path needs both permissions granted, unlike
                                        // onRequestPermissionsResult, which accepts either one.
                                        if (report.areAllPermissionsGranted()) {
                                            // The location stream is run through the shared
                                            // Android schedulers helper so that onNext, and the
                                            // view updates in onLocationCallBack, run under those
                                            // schedulers.
                                            AMapLocationByService.startSignIn()
                                                    .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                                                    .subscribe(new SimpleObserver<AMapLocation>() {
                                                        @Override
                                                        public void onNext(AMapLocation aMapLocation) {
                                                            super.onNext(aMapLocation);
                                                            // The fix is published to the global location holder
                                                            // before the screen is updated, so other parts that
                                                            // read it see the same location.
                                                            GlobalDataVm.getInstance().locationVmBox.aMapLocationOf.set(aMapLocation);
                                                            onLocationCallBack(aMapLocation);
                                                        }
                                                    });
                                        } else {
                                            // On denial the same explanation dialog is shown
                                            // again, and this time OK opens the app's system
                                            // settings page, since asking again in the app may no
                                            // longer bring up a prompt.
                                            showLocationRequest(new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    ActivityUtils.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(AppUtils.getAppPackageName()));
                                                }
                                            });
                                        }
                                    }
                                }))
                                .check();
                    }
                });
            }
        }
        /*
         * 推荐商品
         */
        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2, 1) {
            // Vertical scrolling is turned off for this manager, so the product grid never scrolls
            // by itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Two columns, orientation 1 being vertical; items of different heights are staggered.
        mRecyclerViewLike.setLayoutManager(layoutManager1);

        /*
         * 推荐文章
         */
        StaggeredGridLayoutManager wzLlayoutManager1 = new StaggeredGridLayoutManager(1, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // One column with scrolling off; getImageTextContent sets the list height so that all
        // articles fit.
        recyclerView_list_wz.setLayoutManager(wzLlayoutManager1);

        // The pull-down header triggers onRefresh and the pull-up footer triggers onLoadMore.
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Permission is requested only when both fine and coarse are missing; with either
                // one granted, a new fix starts at once. Code 10000 is the one that
                // onRequestPermissionsResult checks.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    mFragment.requestPermissions(
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            10000
                    );
                } else {
                    //有权限
                    AMapLocationByService.startSignIn()
                            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                            .subscribe(new SimpleObserver<AMapLocation>() {
                                @Override
                                public void onNext(AMapLocation aMapLocation) {
                                    super.onNext(aMapLocation);
                                    GlobalDataVm.getInstance().locationVmBox.aMapLocationOf.set(aMapLocation);
                                    onLocationCallBack(aMapLocation);
                                }
                            });
                }
                // Cleared before page 1 is requested, because getCommodityInfos appends and would
                // otherwise add the first page after the old pages.
                if (mCommodityInfosBean != null) {
                    mCommodityInfosBean.clear();
                }
                // Pauses any video that is playing, so it does not keep running while the lists
                // reload.
                JzvdStd.goOnPlayOnPause();
                currPage = 1;
                // Reloads page 1 of the selected category, or with an empty category string while
                // classinicationId is still 0.
                mSingleProductListPresenter.getCommodityInfos(new CommodityInfosOnBran(classinicationId == 0 ? "" : classinicationId + "", "DESC", currPage, 10, "ASC", null, null));//商品列表数据
                mPresenter.getHelp();//关怀基金
                mPresenter.getHelpAccountRecordDetails(new CollectInfosOnBean(1, 100));//关怀记录
                mPresenter.getSearchRecord();//热门搜索
                mPresenter.getNewsClass();//首屏分页（一级分类）
                mPresenter.getCarousel(1);//首屏轮播图
                if (!TextUtils.isEmpty(OkHttps.apiToken)) {
                    mPresenter.getUserInfo();//获取用户信息
                    mPresenter.getListMsgContent(new CollectInfosOnBean(1, 1));//系统消息弹窗
                    mPresenter.getImageTextContent(new ImageTextContentOnBean(1, 3, "DESC", "read_num", 0));//推荐文章
                }
                // The header closes right away, without waiting for the responses; the data
                // arrives later through the callbacks.
                refreshlayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //---------------商品列表----------------
                if (totalPage > currPage) {
                    // Example: if the last response gave TotalCount 3 and currPage is 2, page 3 is
                    // requested; at currPage 3 the check fails and the end-of-list toast is shown.
                    currPage++;
                    mSingleProductListPresenter.getCommodityInfos(new CommodityInfosOnBran(classinicationId == 0 ? "" : classinicationId + "", "DESC", currPage, 10, "ASC", null, null));//商品列表数据
                } else {
                    Toast.makeText(mContext, "已经到底了！", Toast.LENGTH_SHORT).show();
                }
                // The footer closes at once in both branches, so the next pull-up can fire again.
                refreshlayout.finishLoadMore(true);
            }
        });


        /*
         * 专题分类
         */
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Four columns with scrolling off for the topic menu that getNewsClass fills.
        mRecyclerViewList.setLayoutManager(layoutManager);
        /*
         * 一级分类
         */
        GridLayoutManager mGridLayoutManager1 = new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false);
        // A one-row grid laid out horizontally, so the first-level categories scroll sideways.
        recyclerView_level_1.setLayoutManager(mGridLayoutManager1);
        /*
         * 热门搜索
         */
        rv_hot_search_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));


        /*
         * 绑定搜索监听
         */
        mEtVeteranName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter arrives as both a down and an up event; the first one launches the search
                // and clears the field, so on the second the field is empty and nothing happens.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    startCommoditySearch();
                    return true;// 返回true，保持对事件的监听
                }
                return false;
            }
        });

    }

    /**
     * 获取系统配置
     */
    public void loaData() {
        // Starts the whole load chain: the config response calls getConfig, which stores it and
        // then runs initData.
        mPresenter.getConfig();
    }

    /**
     * 开启搜索
     */
    private void startCommoditySearch() {
        // Blank input is ignored; otherwise the keyboard is hidden and the text is handed to the
        // product list screen.
        if (!TextUtils.isEmpty(mEtVeteranName.getText().toString())) {
            KeyBoardUtils.hideInput(mContext, mView);
            ((Activity) mContext).startActivity(new Intent(mContext, SingleProductListActivity.class).putExtra("mEtVeteranName", mEtVeteranName.getText().toString()));
            // The field is cleared after launching, so coming back to the home screen shows an
            // empty search box.
            mEtVeteranName.setText("");
        }
    }

    /**
     * 申请定位权限弹窗
     */
    private void showLocationRequest(DialogInterface.OnClickListener listener) {
        // The same explanation dialog serves both the first request and the settings hint; only
        // the OK action differs, and Cancel just closes it.
        SlcPopup2.createAlertDialogOperate()
                .show(new AlertDialog.Builder(mContext)
                        .setTitle(R.string.label_prompt)
                        .setMessage("为了更好的本地化体验，我们将会获取您的位置信息，请授予！")
                        .setPositiveButton(R.string.action_ok, listener)
                        .setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 可在此弹出退出提示
                            }
                        })
                        .create());
    }

    /**
     * 状态栏公共设置
     */
    public void foundation() {
        // Draws the layout under the status bar, makes the bar transparent and asks for dark
        // status bar icons; this needs the host Context to be an Activity.
        Window window = ((Activity) mContext).getWindow();
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /*
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Names are resolved to ids again on each click and compared with the tapped view; the
        // search icon is compared directly with its generated id.
        int id = view.getId();
        if (id == MResource.getIdByName(mContext, "id", "iv_home_message")) {//消息
            // Login-only actions need both a stored token and user info loaded by getUserInfo; if
            // either is missing, CommonUtils.checkLogin handles it and nothing opens.
            if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            ((Activity) mContext).startActivity(new Intent(mContext, NoticeActivity.class));
        } else if (id == MResource.getIdByName(mContext, "id", "ll_home_accessory1")) {//暂无通知
            Toast.makeText(mContext, "敬请期待", Toast.LENGTH_SHORT).show();
        } else if (id == MResource.getIdByName(mContext, "id", "iv_entrepreneurship_support")) {//暂无通知
            Toast.makeText(mContext, "敬请期待", Toast.LENGTH_SHORT).show();
        } else if (id == MResource.getIdByName(mContext, "id", "ll_help_record")) {   //关怀记录
            ((Activity) mContext).startActivity(new Intent(mContext, HelpRecordActivity.class));
        } else if (id == MResource.getIdByName(mContext, "id", "rl_hot_search_list")) {   //热门搜索
            ((Activity) mContext).startActivity(new Intent(mContext, HotSearchListActivity.class).putExtra("SearchRecordBean", mSearchRecordBean));
        } else if (id == MResource.getIdByName(mContext, "id", "tv_merchant_settlement")) {   //商家入驻
            if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            // Opening the merchant screen waits for the business-status response; getBusiness then
            // picks the screen.
            mPresenter.getBusiness();
        } else if (id == MResource.getIdByName(mContext, "id", "service_comrades")) {   //创业就业
            if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                CommonUtils.checkLogin(mContext);
                return;
            }
            ((Activity) mContext).startActivity(new Intent(mContext, EntrepreneurshipEmploymentActivity.class).putExtra("titleLabel", "创业就业"));
        } else if (id == MResource.getIdByName(mContext, "id", "tv_detail_address")) {   //定位
            // Tapping the address tries a new fix only while no city is known; once a city is
            // stored, the tap does nothing.
            if (TextUtils.isEmpty(WholeConfig.mCityAddress)) {
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    mFragment.requestPermissions(
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            10000
                    );
                } else {
                    //有权限
                    AMapLocationByService.startSignIn()
                            .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                            .subscribe(new SimpleObserver<AMapLocation>() {
                                @Override
                                public void onNext(AMapLocation aMapLocation) {
                                    super.onNext(aMapLocation);
                                    GlobalDataVm.getInstance().locationVmBox.aMapLocationOf.set(aMapLocation);
                                    onLocationCallBack(aMapLocation);
                                }
                            });
                }
            }
        } else if (id == R.id.iv_commodity_search) {
            // Same as pressing Enter in the search field.
            startCommoditySearch();
        }
    }

    /*
     * 获取系统配置成功 （版本更新，隐藏）
     */
    @Override
    public void getConfig(ConfigBean configBean) {
        // A null config leaves everything unchanged and also skips initData, so no other home data
        // is requested.
        if (configBean != null) {
            WholeConfig.configBean = configBean;//获取保存系统配置
            //系统配置：版本更新
            if (WholeConfig.configBean != null
                    && !TextUtils.isEmpty(WholeConfig.configBean.getAndroidVersion())) {
                // WholeConfig.mUpdated selects the mode: with it set, the server version is
                // checked for an update prompt; without it, the version only decides
                // WholeConfig.mHidden.
                if (WholeConfig.mUpdated) {//是否需要判断版本
                    // Any difference from the AppVersion string resource shows the update dialog;
                    // this is a string equality check, not an ordering of versions.
                    if (!WholeConfig.configBean.getAndroidVersion().equals(((Activity) mContext).getResources().getString(MResource.getIdByName(mContext, "string", "AppVersion")))) {//判断版本是否相同
                        update();
                    }
                } else {
                    // mHidden becomes true only when the server version equals the YingCang string
                    // resource, and false for any other value.
                    if (WholeConfig.configBean.getAndroidVersion().equals(mContext.getResources().getString(MResource.getIdByName(mContext, "string", "YingCang")))) {//判断是否隐藏
                        WholeConfig.mHidden = true;
                    } else {
                        WholeConfig.mHidden = false;
                    }
                }
            }
            //初始化界面数据
            initData();
        }
    }

    /*
     * 获取一级分类成功
     */
    @Override
    public void getOneClassification(ArrayList<OneClassificationBean.OneClassificationItem> mOneClassificationBean) {
        // A null or empty list keeps the earlier categories, adapter and selection.
        if (mOneClassificationBean != null && mOneClassificationBean.size() > 0) {
            this.mOneClassificationBean = mOneClassificationBean;
            // The first category is marked selected in the list before the adapter is built, so it
            // is drawn highlighted.
            mOneClassificationBean.get(0).setClick(true);
            mHomeLevel1Adapter = new HomeLevel1Adapter(mContext, this.mOneClassificationBean);
            recyclerView_level_1.setAdapter(mHomeLevel1Adapter);
            // The first category becomes the product filter, and page 1 of it replaces whatever
            // product pages were loaded before.
            classinicationId = this.mOneClassificationBean.get(0).getId();//默认选中一级分类第一条数据
            if (mCommodityInfosBean != null) {
                mCommodityInfosBean.clear();
            }
            currPage = 1;//重置页数
            mSingleProductListPresenter.getCommodityInfos(new CommodityInfosOnBran(classinicationId + "", "DESC", currPage, 10, "ASC", null, null));//商品列表
            mHomeLevel1Adapter.setOnChangeCountListener(new HomeLevel1Adapter.OnChangeCountListener() {
                @Override
                public void onChangeCount(OneClassificationBean.OneClassificationItem s) {
                    // Selection is matched by id: every item with the tapped id is marked selected
                    // and all others unmarked, and classinicationId takes that id.
                    for (int i = 0; i < HomeView.this.mOneClassificationBean.size(); i++) {
                        if (HomeView.this.mOneClassificationBean.get(i).getId() == s.getId()) {
                            HomeView.this.mOneClassificationBean.get(i).setClick(true);
                            classinicationId = HomeView.this.mOneClassificationBean.get(i).getId();
                        } else {
                            HomeView.this.mOneClassificationBean.get(i).setClick(false);
                        }
                    }
                    if (mCommodityInfosBean != null) {
                        mCommodityInfosBean.clear();
                    }
                    currPage = 1;//重置页数
                    // The adapter gets the same list back after its flags change, so the highlight
                    // redraws before the new products arrive.
                    mHomeLevel1Adapter.setData(HomeView.this.mOneClassificationBean);
                    mSingleProductListPresenter.getCommodityInfos(new CommodityInfosOnBran(classinicationId + "", "DESC", currPage, 10, "ASC", null, null));//商品列表
                }
            });
        }
    }

    /**
     * 判断登录是否到期
     *
     * @param preferences
     */
    public void LoginExpired(SharedPreferences preferences) {
        // login_time is a yyyyMMdd string and expire a number of milliseconds; the check is
        // skipped when either one is missing or zero.
        String login_time = preferences.getString("login_time", "");
        int expire = preferences.getInt("expire", 0);
        if (!TextUtils.isEmpty(login_time) && expire > 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            String currentTime = formatter.format(new Date(System.currentTimeMillis()));
            long l = Utils.dateDiff(login_time, currentTime, "yyyyMMdd");
            // Integer division by the milliseconds in a day; for example, expire 604800000 gives
            // day 7, and any expire below 86400000 gives day 0.
            long day = expire / 86400000;
            // With day 7, a difference of 7 or more days clears the token, expiry and login time
            // and shows the re-login toast.
            if (l >= day) {//过期
                SharedPreferences.Editor editor = preferences.edit();
                ToastUtils.showToast(mContext, "登录已过期，请重新登录");
                editor.putString("token", "");
                editor.putInt("expire", 0);
                editor.putString("login_time", "");
                editor.commit();
            } else if (l < day && l > 1) {//重置登录时间
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("login_time", currentTime);
                editor.commit();
            }
        }
    }

    /*
     * 检查商家入驻状态成功
     */
    @Override
    public void getBusiness(BusinessBean mBusinessBean) {
        // A null response, an empty state, or a state other than 1 to 4 opens the application
        // screen; states 1, 2, 3 and 4 open the progress screen. Both screens receive the bean,
        // which may be null.
        if (mBusinessBean != null) {
            if (!TextUtils.isEmpty(mBusinessBean.getShopState())) {
                if (mBusinessBean.getShopState().equals("1") || mBusinessBean.getShopState().equals("4") || mBusinessBean.getShopState().equals("2") || mBusinessBean.getShopState().equals("3")) {//商家入驻进度表
                    ((Activity) mContext).startActivity(new Intent(mContext, MerchantSettlementScheduleActivity.class).putExtra("BusinessBean", mBusinessBean));
                } else {//商家入驻
                    ((Activity) mContext).startActivity(new Intent(mContext, MerchantSettlementActivity.class).putExtra("BusinessBean", mBusinessBean));
                }
            } else {//商家入驻
                ((Activity) mContext).startActivity(new Intent(mContext, MerchantSettlementActivity.class).putExtra("BusinessBean", mBusinessBean));
            }
        } else {//商家入驻
            ((Activity) mContext).startActivity(new Intent(mContext, MerchantSettlementActivity.class).putExtra("BusinessBean", mBusinessBean));
        }
    }


    /*
     * 获取用户信息成功
     */
    @Override
    public void getUserInfo(UserInfoBean mUserInfoBean) {
        // The login-only click handlers check this value together with the token, so those actions
        // stay blocked until this callback has run.
        WholeConfig.mUserInfoBean = mUserInfoBean;
    }

    /*
     * 首屏分页成功
     */
    @Override
    public void getNewsClass(ArrayList<NewsClassBean> mNewsClassBean) {
        if (mNewsClassBean != null && mNewsClassBean.size() > 0) {
            // The menu adapter gets the screen width minus 30dp converted to pixels; an empty or
            // null list keeps the earlier menu.
            mEnuOutAdapter = new NewTopMenuOutAdapter(mNewsClassBean, mContext, WholeConfig.mScreenWidth - DensityUtil.dip2px(mContext, 30));
            mRecyclerViewList.setAdapter(mEnuOutAdapter);
            // Taps on a menu item go to identificationJump, which chooses the screen from the
            // item's flag.
            mEnuOutAdapter.setOnCallbackListener(new NewTopMenuOutAdapter.OnCallback() {
                @Override
                public void onCallback(NewsClassBean bean) {
                    identificationJump(bean);
                }
            });
        }
    }

    /*
     * 首屏轮播图成功
     */
    @Override
    public void getCarousel(ArrayList<CarouselBean> carouselBean) {
        // Each carousel entry becomes a DataBean whose image path is prefixed with the configured
        // file base URL.
        List<DataBean> list = new ArrayList<>();
        for (int i = 0; i < carouselBean.size(); i++) {
            // Entries of type 3 carry the URL twice and are marked 2 for the banner adapter; every
            // other type carries the URL once with null and is marked 1.
            if (carouselBean.get(i).getType() == 3) {
                list.add(new DataBean(WholeConfig.configBean.getFileBaseUrl() + carouselBean.get(i).getImageUrl(), WholeConfig.configBean.getFileBaseUrl() + carouselBean.get(i).getImageUrl(), "", 2));
            } else {
                list.add(new DataBean(WholeConfig.configBean.getFileBaseUrl() + carouselBean.get(i).getImageUrl(), null, "", 1));
            }
        }
        // The banner is tied to the fragment's lifecycle, and every page scroll or selection
        // pauses any playing video.
        mBanner.addBannerLifecycleObserver(mFragment).setAdapter(new MultipleTypesAdapter(mContext, list))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        JzvdStd.goOnPlayOnPause();
                    }

                    @Override
                    public void onPageSelected(int position) {
                        JzvdStd.goOnPlayOnPause();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }

    /*
     * 获取关怀基金总数成功
     */
    @Override
    public void getHelpSuccess(HelpBean helpBean) {
        if (helpBean != null) {
            // The amount string is parsed as a double and formatted by Utils.getDouble before it
            // is shown.
            mTvAccumulateAmount.setText(Utils.getDouble(Double.valueOf(helpBean.getAccumulateAmount())));
        }
    }

    /*
     * 获取关怀记录成功
     */
    @Override
    public void getHelpAccountRecordDetails(ArrayList<HelpAccountRecordDetailsBean> helpAccountRecordDetailsBean, int TotalCount) {
        // The manager and adapter are rebuilt on every call, so each response fully replaces the
        // scrolling record list.
        mARRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        HomeAutoPollAdapter mAdapter = new HomeAutoPollAdapter(mContext, helpAccountRecordDetailsBean);
        mARRecyclerview.setAdapter(mAdapter);
        // Auto-scrolling starts only when there are records; an empty or null list leaves the list
        // still.
        if (CollectionUtils.isNotEmpty(helpAccountRecordDetailsBean)) {
            mARRecyclerview.start();
        }
    }

    /*
     * 获取消息弹窗成功
     */
    @Override
    public void getListMsgContent(ArrayList<ListMsgContentBean> listMsgContentBean, int TotalCount) {
        if (listMsgContentBean != null && listMsgContentBean.size() > 0) {
            SharedPreferences preferences = mContext.getSharedPreferences("message_date", 0);
            // The dialog appears only when the newest message's createTime differs from the one
            // stored; storing it afterwards means each message is shown once, even across
            // refreshes and restarts.
            if (preferences != null && !preferences.getString("createTime", "").equals(listMsgContentBean.get(0).getCreateTime())) {
                messagePopup(listMsgContentBean.get(0));
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("createTime", listMsgContentBean.get(0).getCreateTime());
                editor.commit();
            }

        }
    }

    /*
     * 获取搜索记录成功
     */
    @Override
    public void getSearchRecord(ArrayList<SearchRecordBean> mSearchRecordBean) {
        // The list is swapped and a new adapter is built each time, so the hot-search row always
        // shows the latest response.
        this.mSearchRecordBean = mSearchRecordBean;
        mHotSearchListAdapter = new HotSearchListAdapter(mContext, this.mSearchRecordBean);
        rv_hot_search_list.setAdapter(mHotSearchListAdapter);

    }

    /*
     * 获取推荐文章成功
     */
    @Override
    public void getImageTextContent(ArrayList<ImageTextContentBean> mImageTextContentBean, int TotalCount) {
        if (mImageTextContentBean.size() > 0) {
            int hiegt = DensityUtil.dip2px(mContext, 121);
            // The list can't scroll, so its height is set to fit every item; for example, 3
            // articles give 3 × 121dp = 363dp in pixels. An empty list keeps the old height.
            recyclerView_list_wz.getLayoutParams().height = hiegt * mImageTextContentBean.size();
        }
        // The adapter is built once and then only given new data on later calls.
        if (patrioticSentimentAdapter == null) {
            patrioticSentimentAdapter = new PatrioticSentimentAdapter(mContext, mImageTextContentBean, mFragment);
            recyclerView_list_wz.setAdapter(patrioticSentimentAdapter);
        } else {
            patrioticSentimentAdapter.setData(mImageTextContentBean);
        }
    }

    /*
     * 获取商品列表成功
     */
    @Override
    public void getCommodityInfos(ArrayList<CommodityInfosBean> mCommodityInfosBean, int TotalCount) {
        // Stored for load-more, which compares it with currPage.
        totalPage = TotalCount;
        if (this.mCommodityInfosBean != null) {
            // New items are appended after the ones already loaded; callers clear the list first
            // when they start again from page 1.
            this.mCommodityInfosBean.addAll(mCommodityInfosBean);
        } else {
            this.mCommodityInfosBean = mCommodityInfosBean;
        }
        // The first call hands the accumulated list to a new adapter; later calls pass the same
        // list through setData.
        if (mSingleProductListAdapter == null) {
            mSingleProductListAdapter = new SingleProductListAdapter(mContext, this.mCommodityInfosBean);
            mRecyclerViewLike.setAdapter(mSingleProductListAdapter);
        } else {
            mSingleProductListAdapter.setData(this.mCommodityInfosBean);
        }
    }

    /**
     * 授权结果回调
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 10000) {
            // Either fine or coarse location, in the order requested with code 10000, is enough.
            // An empty result array counts as denied.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                //有权限
                AMapLocationByService.startSignIn()
                        .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                        .subscribe(new SimpleObserver<AMapLocation>() {
                            @Override
                            public void onNext(AMapLocation aMapLocation) {
                                super.onNext(aMapLocation);
                                GlobalDataVm.getInstance().locationVmBox.aMapLocationOf.set(aMapLocation);
                                onLocationCallBack(aMapLocation);
                            }
                        });
            } else {
                // Denial only shows a toast; no dialog or settings shortcut is offered from this
                // path.
                Toast.makeText(mContext, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * 定位回调
     *
     * @param aMapLocation
     */
    private void onLocationCallBack(AMapLocation aMapLocation) {
        // The city and coordinates are written to WholeConfig first, so later initData runs and
        // address taps see a known city and skip locating.
        WholeConfig.mCityAddress = aMapLocation.getCity();
        WholeConfig.mLatitude = aMapLocation.getLatitude();
        WholeConfig.mLongitude = aMapLocation.getLongitude();
        // An empty city shows 未知 in place of a name.
        if (!TextUtils.isEmpty(WholeConfig.mCityAddress)) {
            mTvDetailAddress.setText(WholeConfig.mCityAddress);
        } else {
            mTvDetailAddress.setText("未知");
        }
        // A zero in either coordinate is treated as a failed fix. The city text is
        // already set above, so a failure still shows the city or 未知.
        if (WholeConfig.mLatitude == 0 || WholeConfig.mLongitude == 0) {
            ToastUtils.showToast(mContext, "定位失败,请检查网络是否正常");
        } else {
            if (!TextUtils.isEmpty(WholeConfig.mCityAddress)) {
                mTvDetailAddress.setText(WholeConfig.mCityAddress);
            } else {
                mTvDetailAddress.setText("未知");
            }
        }
    }

    /**
     * 识别跳转
     */
    public void identificationJump(NewsClassBean bean) {
        // Chooses the target screen from the item's flag; a null item, an empty flag or an unknown
        // flag only shows the 敬请期待 toast.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getNewsFlg())) {
                // This flag and SSLB open their screens without login; each of the other known
                // flags requires a token and user info first.
                if (bean.getNewsFlg().equals("JCCP")) {//分类
                    ((Activity) mContext).startActivity(new Intent(mContext, CategoryActivity.class).putExtra("mId", 0).putExtra("titleLabel", bean.getName()));
                } else if (bean.getNewsFlg().equals("JGQH")) {//情怀
                    if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                        CommonUtils.checkLogin(mContext);
                        return;
                    }
                    ((Activity) mContext).startActivity(new Intent(mContext, PatrioticSentimentActivity.class).putExtra("titleLabel", bean.getName()));
                } else if (bean.getNewsFlg().equals("ZCJD")) {//政策解读
                    if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                        CommonUtils.checkLogin(mContext);
                        return;
                    }
                    // This screen is opened through a Bundle built by AppIntentUtils, with the
                    // item name added as the title, not through a plain Intent as the others are.
                    Bundle mBundle = AppIntentUtils.getBundleByData(1);
                    mBundle.putString("titleLabel", bean.getName());
                    ActivityUtils.startActivity(AppIntentUtils.getIntentByBundle(PolicyInterpretationActivity.class, mBundle));
                } else if (bean.getNewsFlg().equals("AXXJ")) {//爱心
                    if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                        CommonUtils.checkLogin(mContext);
                        return;
                    }
                    ((Activity) mContext).startActivity(new Intent(mContext, ConnectingWithLoveActivity.class).putExtra("titleLabel", bean.getName()));
                } else if (bean.getNewsFlg().equals("MADYH")) {//优惠
                    if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                        CommonUtils.checkLogin(mContext);
                        return;
                    }
                    ((Activity) mContext).startActivity(new Intent(mContext, PreferentialActivity.class).putExtra("titleLabel", bean.getName()));
                } else if (bean.getNewsFlg().equals("HSLY")) {//红色旅游
                    if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                        CommonUtils.checkLogin(mContext);
                        return;
                    }
                    ((Activity) mContext).startActivity(new Intent(mContext, RedTourismActivity.class).putExtra("titleLabel", bean.getName()));
                } else if (bean.getNewsFlg().equals("GALB")) {//烈士
                    if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                        CommonUtils.checkLogin(mContext);
                        return;
                    }
                    ((Activity) mContext).startActivity(new Intent(mContext, CarinHeroesActivity.class).putExtra("titleLabel", bean.getName()));
                } else if (bean.getNewsFlg().equals("CYJY")) {//创业就业
                    if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                        CommonUtils.checkLogin(mContext);
                        return;
                    }
                    ((Activity) mContext).startActivity(new Intent(mContext, EntrepreneurshipEmploymentActivity.class).putExtra("titleLabel", bean.getName()));
                } else if (bean.getNewsFlg().equals("SSLB")) {//商品搜索列表
                    ((Activity) mContext).startActivity(new Intent(mContext, SingleProductListActivity.class).putExtra("mEtVeteranName", bean.getName()));
                } else {//敬请期待
                    // Reached by any non-empty flag that matches none of the cases above.
                    Toast.makeText(mContext, "敬请期待", Toast.LENGTH_SHORT).show();
                }
            } else {//敬请期待
                Toast.makeText(mContext, "敬请期待", Toast.LENGTH_SHORT).show();
            }
        } else {//敬请期待
            Toast.makeText(mContext, "敬请期待", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 首页系统消息弹窗
     */
    public void messagePopup(ListMsgContentBean bean) {
        // The dialog can't be cancelled with the back key, so the button in the layout is the only
        // way to close it.
        android.app.AlertDialog builder = new android.app.AlertDialog.Builder(mContext, android.app.AlertDialog.THEME_HOLO_LIGHT)
                .setCancelable(false)
                .create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_illustrate, null);//填充inflate到线性布局，setContentView需要填充一个view
        GrayManager.getInstance().setLayerGrayType(view);
        TextView register_button = view.findViewById(R.id.register_button);
        TextView tv_message = view.findViewById(R.id.tv_message);
        TextView tv_Title = view.findViewById(R.id.tv_title);
        TextView tv_createTime = view.findViewById(R.id.tv_createTime);
        com.brivolix.junlv.utils.JzvdStd player = view.findViewById(R.id.player);
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tv_Title.setText(bean.getTitle());
        }
        // The video player is shown only when the message has a video path; its poster is the
        // first frame, loaded through loadVideoScreenshot.
        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            player.setVisibility(View.VISIBLE);
            player.setUp(WholeConfig.configBean.getFileBaseUrl() + bean.getVideoUrl(), "");
            player.posterImageView.setAdjustViewBounds(true);
            loadVideoScreenshot(mContext, WholeConfig.configBean.getFileBaseUrl() + bean.getVideoUrl(), player.posterImageView, 0);
        } else {
            player.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getMessage())) {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(bean.getMessage());
        } else {
            tv_message.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getCreateTime())) {
            tv_createTime.setText(bean.getCreateTime());
        }

        register_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击“确定”按钮取消对话框  重新绘制
                com.brivolix.junlv.utils.JzvdStd.goOnPlayOnPause();
                // Playback is paused before closing, so the video does not keep playing once the
                // dialog is gone.
                builder.dismiss();
            }
        });
        // Touches outside the dialog are also ignored, on top of the back key.
        builder.setCancelable(false);//设置点击外侧和返回键不消失
        builder.setCanceledOnTouchOutside(false);
        builder.show();
        // The layout is set after show, so it replaces the content that the AlertDialog builds
        // when it is first shown.
        builder.setContentView(view);
    }

    /**
     * 更新弹窗
     */
    public void update() {
        // Shown from getConfig when the server version differs; it has a cancel button and a
        // button that opens the download page.
        android.app.AlertDialog builder = new android.app.AlertDialog.Builder(mContext, android.app.AlertDialog.THEME_HOLO_LIGHT)
                .setCancelable(false)
                .create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_update, null);//填充inflate到线性布局，setContentView需要填充一个view
        GrayManager.getInstance().setLayerGrayType(view);
        TextView cancle = view.findViewById(R.id.cancle);
        TextView sure = view.findViewById(R.id.sure);
        TextView cotnent = view.findViewById(R.id.cotent);
        // With no update text in the config, the text from the layout stays as it is.
        if (!TextUtils.isEmpty(WholeConfig.configBean.getAndroidUpdateContent())) {
            cotnent.setText(WholeConfig.configBean.getAndroidUpdateContent());
        }
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击“取消”按钮关闭对话框
                builder.dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击“确定”按钮打开下载页并关闭对话框
                Intent intent = new Intent();
                // ACTION_VIEW with the configured download page URI hands the page to whichever
                // app handles that URI, usually a browser.
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(WholeConfig.configBean.getDownloadUrlPage());
                intent.setData(uri);
                ((Activity) mContext).startActivity(intent);
                builder.dismiss();
            }
        });

        builder.show();
        // As in messagePopup, the custom layout is set after show so it replaces the default
        // dialog content.
        builder.setContentView(view);
    }

    /**
     * 视频截图
     *
     * @param context
     * @param uri
     * @param mCiv
     * @param frameTimeMicros
     */
    public static void loadVideoScreenshot(final Context context, String uri, ImageView mCiv, long frameTimeMicros) {
        // Picks the frame at frameTimeMicros; the popup passes 0, the start of the video.
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        // OPTION_CLOSEST takes the frame closest to the given time, not only key frames.
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // The transformation returns the bitmap unchanged; only its cache key is added to Glide's
        // disk cache key.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // The key is the package name plus a fixed suffix, encoded as UTF-8; an
                    // encoding failure is only printed.
                    messageDigest.update((context.getPackageName() + "RotateTransform")
                            .getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }
        });
        // Glide decodes the frame from the remote URI and loads it into the given view.
        Glide.with(context).load(uri).apply(requestOptions).into(mCiv);
    }

    /**
     * 获取屏幕参数
     */
    public float getScreenDensity() {
        // When the window service is missing, the metrics stay as constructed and the density
        // returned is 0.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        float density = dm.density;
        int densityDPI = dm.densityDpi;
        // Only the density is returned; the other values read from the metrics are not used.
        return density;
    }
}
