/*
 * Binds a two-level shopping cart, with shops as groups and their cart items as children, to an
 * expandable list, and keeps selection, quantities and a footer total in step with the item
 * objects in the shared list. The selection and quantity click handlers change those item objects
 * directly and then call notifyDataSetChanged, so the next bind of each group view works out the
 * shop check mark, the select-all icon and the total price again from the items. The footer views
 * passed in by the host are shared by all groups, and each group bind reattaches their select-all
 * and order handlers. Quantity changes and deletions go out only through two listener interfaces.
 * Ordering copies the selected items into new shop beans and opens the order confirmation screen
 * for a result.
 */
package com.brivolix.junlv.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.daimajia.swipe.SwipeLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.ConfirmOrderActivity;
import com.brivolix.junlv.activity.ProductDetailsActivity;
import com.brivolix.junlv.bean.CartShopListBean;
import com.brivolix.junlv.bean.CommodityInfosBean;
import com.brivolix.junlv.fragment.CartFragment;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.CommonUtils;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.RoundTransform;
import com.brivolix.junlv.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private LinearLayout mLlSelectAll; //全选布局
    private ImageView mIvSelectAll; //全选
    /**
     * Footer label holding the sum of price times quantity over all selected items; it is
     * rewritten on every group bind.
     */
    public TextView mTvTotalPrice; //总价
    public TextView mTvOrder; //下单按钮
    private ArrayList<CartShopListBean> list; //购物车数据集合
    /**
     * True when every item in every shop is selected; set again on each group bind and flipped by
     * the footer select-all tap. If no shop has any item, the scan assigns nothing, so it keeps
     * its earlier value.
     */
    public boolean mIsSelectAll; //是否全选
    private CartFragment mFragment;
    /**
     * Running total used while summing the selected items; reset to zero at the start of the sum
     * in getGroupView.
     */
    private double total_price;
    private RefreshLayout refreshLayout;
    /**
     * The swipe row that was opened last, so that starting to open a different row can close it
     * first.
     */
    private SwipeLayout currentExpandedSwipeLayout;

    /**
     * The select-all row and icon, the total label and the order button belong to the host screen
     * rather than to any row. When a fragment is given, activities are started through it so that
     * their results are delivered to that fragment.
     */
    public ShoppingCarAdapter(Context mContext, LinearLayout mLlSelectAll, ImageView mIvSelectAll,
                              TextView mTvTotalPrice, TextView mTvOrder, ArrayList<CartShopListBean> list,
                              CartFragment fragment) {
        this.mContext = mContext;
        this.mLlSelectAll = mLlSelectAll;
        this.mIvSelectAll = mIvSelectAll;
        this.mTvTotalPrice = mTvTotalPrice;
        this.mTvOrder = mTvOrder;
        this.list = list;
        this.mFragment = fragment;
    }

    /**
     * Swaps in a new cart list by reference and redraws. Click handlers later change the item
     * objects in this same list, so those changes are visible to whoever passed the list in.
     */
    public void setData(ArrayList<CartShopListBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each shop bean needs a non-null item list, because it is dereferenced here without a
        // check.
        return list.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getList().get(childPosition);
    }

    /**
     * Ids are plain positions; with hasStableIds returning false, the list does not use them to
     * track rows across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is returned, so child ids repeat across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder mGroupViewHolder;
        // A recycled group row keeps its holder in the view tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_shopping_car_group, null);
            mGroupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(mGroupViewHolder);
        } else {
            mGroupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Shop at this position; when it is null, the rest of the binding below is skipped.
        final CartShopListBean mBean = list.get(groupPosition);
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getShopName())) {
                //显示店铺名
                mGroupViewHolder.mllShop.setVisibility(View.VISIBLE);
                mGroupViewHolder.mTvShopName.setText(mBean.getShopName());
            } else {
                //隐藏店铺名
                mGroupViewHolder.mllShop.setVisibility(View.GONE);
            }
            //该店铺是否全选
            for (int i = 0; i < mBean.getList().size(); i++) {
                if (!mBean.getList().get(i).isSelectCommodity()) {
                    mBean.setSelectShop(false);
                    break;
                }
                mBean.setSelectShop(true);
            }
            // Value captured at bind time; the click handler toggles from this value rather than
            // rereading the bean.
            final boolean isSelect_shop = mBean.isSelectShop();
            if (isSelect_shop) {
                mGroupViewHolder.mIvSelected.setImageResource(R.mipmap.icon_selection);
            } else {
                mGroupViewHolder.mIvSelected.setImageResource(R.mipmap.icon_empty_selection);
            }
            //店铺全选
            mGroupViewHolder.mIvSelected.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean inStock = true;
                    for (int i = 0; i < mBean.getList().size(); i++) {
                        if (mBean.getList().get(i).getSkuNum() == 0) {
                            inStock = false;
                        }
                    }
                    if (inStock) {
                        //更新店铺选中状态
                        mBean.setSelectShop(!isSelect_shop);
                        //更新商品选中状态
                        ArrayList<CartShopListBean.CarCommodity> list = mBean.getList();
                        for (int j = 0; j < list.size(); j++) {
                            list.get(j).setSelectCommodity(!isSelect_shop);
                        }
                        // The redraw makes getGroupView work out the footer select-all icon and
                        // the total again from the new item flags.
                        notifyDataSetChanged(); //刷新购物车数据
                    } else {
                        ToastUtils.showToast(mContext, "有库存不足商品");
                    }
                }
            }));
            //判断所有店铺商品是否全选
            outer:
            for (int i = 0; i < list.size(); i++) {
                ArrayList<CartShopListBean.CarCommodity> mCarCommodityship = list.get(i).getList();
                for (int j = 0; j < mCarCommodityship.size(); j++) {
                    if (!mCarCommodityship.get(j).isSelectCommodity()) { //不全选
                        mIsSelectAll = false;
                        break outer;
                    }
                    mIsSelectAll = true;
                }
            }
            if (mIsSelectAll) {
                //全选
                mIvSelectAll.setBackgroundResource(R.mipmap.icon_selection);
            } else {
                //未全选
                mIvSelectAll.setBackgroundResource(R.mipmap.icon_empty_selection);
            }
            //全选
            mLlSelectAll.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without an API token or loaded user info, the tap only runs the login check
                    // and changes no selection.
                    if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                        CommonUtils.checkLogin(mContext);
                        return;
                    }
                    // Select-all is refused if any item in any shop has zero stock, whichever way
                    // the tap would flip it.
                    boolean slcAll = true;
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).getList().size(); j++) {
                            if (list.get(i).getList().get(j).getSkuNum() == 0) {
                                slcAll = false;
                            }
                        }
                    }
                    if (slcAll) {
                        //点击全选则全选，否则全不选
                        mIsSelectAll = !mIsSelectAll;
                        if (mIsSelectAll) {
                            for (int i = 0; i < list.size(); i++) {
                                //店铺全选
                                ArrayList<CartShopListBean.CarCommodity> mCarCommodityship = list.get(i).getList();
                                for (int j = 0; j < mCarCommodityship.size(); j++) {
                                    mCarCommodityship.get(j).setSelectCommodity(true); //全选
                                }
                            }
                        } else {
                            for (int i = 0; i < list.size(); i++) {
                                //店铺全不选
                                ArrayList<CartShopListBean.CarCommodity> mCarCommodityship = list.get(i).getList();
                                for (int j = 0; j < mCarCommodityship.size(); j++) {
                                    mCarCommodityship.get(j).setSelectCommodity(false); //全不选
                                }
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mContext, "有库存不足商品");
                    }
                }
            }));
            //默认商品的总价显示 ￥0.00
            total_price = 0.00;
            mTvTotalPrice.setText("￥0.00");
            //所有店铺的所有已选中商品
            for (int i = 0; i < list.size(); i++) {
                ArrayList<CartShopListBean.CarCommodity> mCarCommodityship = list.get(i).getList();
                for (int j = 0; j < mCarCommodityship.size(); j++) {
                    CartShopListBean.CarCommodity mCarCommodity = mCarCommodityship.get(j);
                    if (mCarCommodity.isSelectCommodity()) {
                        int commodityNum = mCarCommodity.getCommodityNum(); //商品数量
                        double skuPrice = mCarCommodity.getSkuPrice(); //商品价格
                        // Example: two selected items, quantity 2 at 12.5 and quantity 1 at 3.0,
                        // give 25.0 + 3.0 = 28.0, shown as ￥28.00. The label is rewritten after
                        // each selected item, so the last write holds the full sum.
                        total_price += commodityNum * skuPrice;
                        DecimalFormat df = new DecimalFormat("0.00");
                        mTvTotalPrice.setText("￥" + df.format(total_price));
                    }
                }
            }
            //下单
            mTvOrder.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty or null cart only shows the choose-items toast.
                    if (list != null && list.size() > 0) {
                        if (TextUtils.isEmpty(OkHttps.apiToken) || WholeConfig.mUserInfoBean == null) {
                            CommonUtils.checkLogin(mContext);
                        } else {
                            //选择的商品，准备拿去下单
                            ArrayList<CartShopListBean> mListTemp = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                //购物商品集合，内部循环取指定选中的商品，添加到临时选中商品集合
                                ArrayList<CartShopListBean.CarCommodity> mListSmall = new ArrayList<>();
                                //该店铺
                                CartShopListBean mCartShopListBean = list.get(i);
                                //该店铺的购物车商品集合
                                ArrayList<CartShopListBean.CarCommodity> mCarCommodityship = mCartShopListBean.getList();
                                boolean isflag = false;
                                //内部循环取指定选中的商品，添加到临时选中商品集合
                                for (int j = 0; j < mCarCommodityship.size(); j++) {
                                    final CartShopListBean.CarCommodity mCarCommodity = mCarCommodityship.get(j);
                                    if (mCarCommodity.isSelectCommodity()) {
                                        //选中
                                        mListSmall.add(mCarCommodity);
                                        isflag = true;
                                    }
                                }
                                if (isflag) {
                                    CartShopListBean mBean = new CartShopListBean();
                                    mBean.setId(mCartShopListBean.getId());  //商铺id
                                    mBean.setShopName(mCartShopListBean.getShopName());  //商店
                                    mBean.setCreate_time(mCartShopListBean.getCreate_time());
                                    mBean.setCount(mCartShopListBean.getCount());
                                    mBean.setList(mListSmall);
                                    mListTemp.add(mBean);
                                }
                            }
                            final ArrayList<CartShopListBean> mListTemp2 = mListTemp;
                            // When anything is selected, the filtered list travels as the
                            // CartShopListBean extra with the ShoppingCartOrdering flag set, and
                            // the screen is started with request code 1.
                            if (mListTemp2.size() > 0) {
                                //拿着我的选中商品，去下单
                                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                                intent.putExtra("ShoppingCartOrdering", true);
                                intent.putExtra("CartShopListBean", mListTemp2);
                                // Starting through the fragment routes the result to the fragment.
                                // Without a fragment, the context is cast to Activity, so it has
                                // to be an Activity in that case.
                                if (mFragment != null) {
                                    mFragment.startActivityForResult(intent,1);
                                } else {
                                    ((Activity) mContext).startActivityForResult(intent, 1);
                                }
                            } else {
                                ToastUtils.showToast(mContext, "请选择要购买的商品");
                            }
                        }
                    } else {
                        ToastUtils.showToast(mContext, "请选择要购买的商品");
                    }
                }
            }));
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder mChildViewHolder;
        // Same holder pattern as the group rows: views are looked up once per inflated row and
        // kept in the view tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_shopping_cart, null);
            mChildViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(mChildViewHolder);
        } else {
            mChildViewHolder = (ChildViewHolder) convertView.getTag();
        }
        //滑动删除，同时只展开一个项目
        if (mChildViewHolder.mSwipeLayout.getTag(R.id.swipe) == null) {
            mChildViewHolder.mSwipeLayout.setTag(R.id.swipe, Boolean.TRUE);
            mChildViewHolder.mSwipeLayout.addSwipeListener(
                new SwipeLayout.SwipeListener() {
                    // When a row starts to open, the row recorded as open is closed with
                    // animation, unless it is the same row.
                    @Override
                    public void onStartOpen(SwipeLayout layout) {
                        // 已有其他项目展开时
                        if (currentExpandedSwipeLayout != null && currentExpandedSwipeLayout != layout) {
                            // 关闭已展开的项目
                            currentExpandedSwipeLayout.close(true);
                        }
                    }

                    // The row is recorded only once it is fully open, and this recorded row is
                    // what the next onStartOpen checks against.
                    @Override
                    public void onOpen(SwipeLayout layout) {
                        // 记录当前打开的项目
                        currentExpandedSwipeLayout = layout;
                    }

                    // The remaining callbacks are required by the interface and do nothing here.
                    @Override
                    public void onStartClose(SwipeLayout layout) {
                    }

                    @Override
                    public void onClose(SwipeLayout layout) {
                    }

                    @Override
                    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                    }

                    @Override
                    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                    }
                });
        }
        //获取商品数据
        final CartShopListBean.CarCommodity mBean = (CartShopListBean.CarCommodity) list.get(groupPosition).getList().get(childPosition);
        if (mBean != null) {
            // The image path is appended to the configured file base URL and drawn through
            // RoundTransform.
            if (!TextUtils.isEmpty(mBean.getSkuImage())) {
                //商品图片
                Picasso.with(mContext)
                        .load(WholeConfig.configBean.getFileBaseUrl() + mBean.getSkuImage())
                        .transform(new RoundTransform(mContext))
                        .into(mChildViewHolder.mIvSkuImage);
            } else {
                // With no image path, any pending load for this recycled ImageView is cancelled
                // and the picture cleared, so an image requested for an earlier item cannot show
                // up here.
                Picasso.with(mContext).cancelRequest(mChildViewHolder.mIvSkuImage);
                mChildViewHolder.mIvSkuImage.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(mBean.getCommodityName())) {
                //商品名称
                mChildViewHolder.mTvCommodityName.setText(mBean.getCommodityName());
            }
            // Both SKU names are shown separated by two spaces; when only one is present, that one
            // is shown alone.
            if (!TextUtils.isEmpty(mBean.getSkuName()) && !TextUtils.isEmpty(mBean.getSecondarySkuName())) {
                //SKU属性
                mChildViewHolder.mTvSkuName.setText(mBean.getSkuName() + "  " + mBean.getSecondarySkuName());
            } else {
                if (!TextUtils.isEmpty(mBean.getSkuName())) {
                    mChildViewHolder.mTvSkuName.setText(mBean.getSkuName());
                } else if (!TextUtils.isEmpty(mBean.getSecondarySkuName())) {
                    mChildViewHolder.mTvSkuName.setText(mBean.getSecondarySkuName());
                }
            }
            //SKU价格
            DecimalFormat df = new DecimalFormat("0.00");
            // Prices are formatted with two fixed decimals, e.g. 9.5 becomes ￥9.50.
            mChildViewHolder.mTvSkuPrice.setText("￥" + df.format(mBean.getSkuPrice()));
            //商品数量
            mChildViewHolder.mTvCommodityNum.setText("" + mBean.getCommodityNum());
            // The last item of a shop gets the cart_trade_name drawable as background; the others
            // get the b_white color resource, looked up by name through MResource.
            if (childPosition == list.get(groupPosition).getList().size() - 1) {
                mChildViewHolder.mCardView.setBackgroundResource(R.drawable.cart_trade_name);
            } else {
                mChildViewHolder.mCardView.setBackgroundResource(MResource.getIdByName(mContext, "color", "b_white"));
            }
            // Value captured at bind time; the tap below toggles from it, and the redraw that
            // follows rebinds the row with the new value.
            final boolean isSelect = mBean.isSelectCommodity();
            if (isSelect) {
                //已选中
                mChildViewHolder.mIvSelect.setImageResource(R.mipmap.icon_selection);
            } else {
                //未选中
                mChildViewHolder.mIvSelect.setImageResource(R.mipmap.icon_empty_selection);
            }
            //选中
            mChildViewHolder.mLlSelect.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBean.getSkuNum() != 0) {
                        mBean.setSelectCommodity(!isSelect);  //点击选中商品
                        //部分点击，取消全选全选
                        if (isSelect) {
                            list.get(groupPosition).setSelectShop(false);
                        } else {
                            list.get(groupPosition).setSelectShop(true);
                        }
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mContext, "该商品库存不足");
                    }
                }
            }));
            //商品数量不超过库存
            if (mBean.getCommodityNum() > mBean.getSkuNum()) {
                mBean.setCommodityNum(mBean.getSkuNum());
            }
            //数量加
            mChildViewHolder.mTvAdd.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int commodityNum = mBean.getCommodityNum();
                    if (mBean.getSkuNum() > commodityNum) {
                        //库存数量大于商品数量，点击加1
                        ++commodityNum;
                        mBean.setCommodityNum(commodityNum);
                        if (mChangeCountListener != null) {
                            mChangeCountListener.onChangeCount(mBean.getShopCardId(), commodityNum);
                        }
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mContext, "该商品库存不足");
                    }
                }
            }));
            //数量减
            mChildViewHolder.mTvReduce.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int commodityNum = mBean.getCommodityNum();
                    if (commodityNum > 1) {
                        --commodityNum;
                        mBean.setCommodityNum(commodityNum);
                        if (mChangeCountListener != null) {
                            mChangeCountListener.onChangeCount(mBean.getShopCardId(), commodityNum);
                        }
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(mContext, "不能再减少了");
                    }
                }
            }));
            //删除
            mChildViewHolder.mLlDelete.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteListener != null) {
                        mDeleteListener.onDelete("" + mBean.getShopCardId());
                    }
                }
            }));
            //商品详情
            mChildViewHolder.mIvSkuImage.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommodityInfosBean mInfosBean = new CommodityInfosBean(mBean.getId(), mBean.getSkuId());
                    Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                    intent.putExtra("CommodityInfosBean", mInfosBean);
                    if (mFragment != null) {
                        mFragment.startActivityForResult(intent, 1);
                    } else {
                        ((Activity) mContext).startActivityForResult(intent, 1);
                    }
                }
            }));
        }
        return convertView;
    }

    /**
     * Rows cannot be selected by the list itself; selection comes only from the check mark click
     * handlers.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Holds the shop header views so a recycled group row does not look them up again.
     */
    class GroupViewHolder {
        public TextView mTvShopName;
        public ImageView mIvSelected;
        public LinearLayout mllShop;

        public GroupViewHolder(View view) {
            mTvShopName = view.findViewById(R.id.tv_shopName);
            mIvSelected = view.findViewById(R.id.iv_selected);
            mllShop = view.findViewById(R.id.ll_shop);
        }
    }

    /**
     * Holds the item row views, found once when a row is inflated and kept in the view tag.
     */
    class ChildViewHolder {
        public SwipeLayout mSwipeLayout;
        public LinearLayout mCartProductBackgroundChange;
        public CardView mCardView;
        public LinearLayout mLlModifyQuantity;
        public ImageView mIvSkuImage;
        public TextView mTvCommodityName, mTvSkuName, mTvSkuPrice, mTvCommodityNum;
        public ImageView mIvSelect;
        public TextView mTvReduce, mTvAdd;
        public LinearLayout mLlDelete, mLlSelect, mLlProductDetails;

        public ChildViewHolder(View view) {
            mSwipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
            mCartProductBackgroundChange = view.findViewById(R.id.cart_product_background_change);
            mCardView = view.findViewById(R.id.cv_cart);
            mLlModifyQuantity = view.findViewById(R.id.ll_modify_quantity);
            mIvSkuImage = view.findViewById(R.id.iv_skuImage);
            mTvCommodityName = view.findViewById(R.id.tv_commodityName);
            mTvSkuName = view.findViewById(R.id.tv_skuName);
            mTvSkuPrice = view.findViewById(R.id.tv_skuPrice);
            mTvCommodityNum = view.findViewById(R.id.tv_commodityNum);
            mIvSelect = view.findViewById(R.id.iv_select);
            mTvReduce = view.findViewById(R.id.tv_reduce);
            mTvAdd = view.findViewById(R.id.tv_add);
            mLlDelete = view.findViewById(R.id.ll_delete);
            mLlSelect = view.findViewById(R.id.ll_select);
            mLlProductDetails = view.findViewById(R.id.ll_product_details);
        }
    }

    /**
     * Set by the host to push quantity changes out; without it, plus and minus still change the
     * local quantity and the total.
     */
    public void setOnChangeCountListener(OnChangeCountListener changeCountListener) {
        this.mChangeCountListener = changeCountListener;
    }

    /**
     * Receives the cart id and the new quantity after the local bean has already been updated.
     */
    public interface OnChangeCountListener {
        void onChangeCount(int shopCardId, int count);
    }

    private OnChangeCountListener mChangeCountListener;

    /**
     * Set by the host to handle deletion; without it, the delete action does nothing.
     */
    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.mDeleteListener = deleteListener;
    }

    /**
     * ids holds the single cart id of the tapped row, converted to a string.
     */
    public interface OnDeleteListener {
        void onDelete(String ids);
    }

    private OnDeleteListener mDeleteListener;

}
