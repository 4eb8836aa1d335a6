/*
 * Binds a list of user order beans into rows of a BaseAdapter. Each row shows the shop, order
 * number, item, prices and image, and its buttons depend on the order's state string. getView
 * reuses inflated rows through a ViewHolder kept on the view tag, then reads the bean at that
 * position and attaches three click listeners. The details area opens the order detail screen. The
 * action and delete buttons either open the evaluation screen or report to the OnCallback
 * registered through setOnCallbackListener. The Context given to the constructor is cast to
 * Activity when starting screens, so it must be an Activity.
 */
package com.brivolix.junlv.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.EvaluateActivity;
import com.brivolix.junlv.activity.MyOrderDetailsActivity;
import com.brivolix.junlv.bean.UserOrderListBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.RoundTransform;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

public class MyOrderAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Backing list read by getCount and getView and replaced whole by setData; getCount calls size
     * on it, so it must not be null.
     */
    public ArrayList<com.brivolix.junlv.bean.UserOrderListBean> mList;
    /**
     * State of the row bound most recently; every getView with a non-empty state overwrites it, so
     * it is not tied to any one row.
     */
    private String mState;
    /**
     * Trimmed label of the delete button from the latest bind. The delete listener reads this
     * field when tapped and passes it as the state argument of the callback.
     */
    public String mClick;
    /**
     * Receiver for delete, pay and confirm-receipt taps. It stays null until setOnCallbackListener
     * is called, and the listeners call it without a null check.
     */
    private OnCallback mOnCallback;

    public MyOrderAdapter(Context context,ArrayList<com.brivolix.junlv.bean.UserOrderListBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Swaps the list reference and asks the attached view to rebind every row.
     */
    public void setData(ArrayList<com.brivolix.junlv.bean.UserOrderListBean> list){
        mList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself, not the bean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A null convertView means there is no recycled row: the layout is inflated, each child is
        // looked up once and the views are cached in a ViewHolder on the tag; otherwise the cached
        // holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_order, null);
            holder.tv_state = view.findViewById(MResource.getIdByName(mContext,"id","tv_state"));
            holder.tv_go_state = view.findViewById(MResource.getIdByName(mContext,"id","tv_go_state"));
            holder.tv_delete_state = view.findViewById(MResource.getIdByName(mContext,"id","tv_delete_state"));
            holder.ll_state = view.findViewById(MResource.getIdByName(mContext,"id","ll_state"));
            holder.ll_order_details = view.findViewById(MResource.getIdByName(mContext,"id","ll_order_details"));
            holder.tv_shopOrderNo = view.findViewById(MResource.getIdByName(mContext,"id","tv_shopOrderNo"));
            holder.tv_commodityName = view.findViewById(MResource.getIdByName(mContext,"id","tv_commodityName"));
            holder.tv_skuName = view.findViewById(MResource.getIdByName(mContext,"id","tv_skuName"));
            holder.tv_orderCountAmount = view.findViewById(MResource.getIdByName(mContext,"id","tv_orderCountAmount"));
            holder.tv_num = view.findViewById(MResource.getIdByName(mContext,"id","tv_num"));
            holder.tv_orderRealityAmount = view.findViewById(MResource.getIdByName(mContext,"id","tv_orderRealityAmount"));
            holder.tv_orderFreightAmount = view.findViewById(MResource.getIdByName(mContext,"id","tv_orderFreightAmount"));
            holder.iv_skuImage = view.findViewById(MResource.getIdByName(mContext,"id","iv_skuImage"));
            holder.tv_shopName = view.findViewById(MResource.getIdByName(mContext,"id","tv_shopName"));
            holder.rl_shop = view.findViewById(MResource.getIdByName(mContext,"id","rl_shop"));
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Declared final so the click listeners created below capture this row's bean.
        final com.brivolix.junlv.bean.UserOrderListBean mBean = mList.get(position);
        // A null entry leaves the row's texts and listeners as they were from any earlier bind.
        if (mBean != null){
            // The shop header is hidden entirely when there is no shop name, so a recycled row
            // does not show another order's shop.
            if(!TextUtils.isEmpty(mBean.getShopName())){
                holder.rl_shop.setVisibility(View.VISIBLE);
                holder.tv_shopName.setText(mBean.getShopName());
            }else {
                holder.rl_shop.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(mBean.getPayOrderNo())){
                holder.tv_shopOrderNo.setText("订单编号：" + mBean.getPayOrderNo());
            }
            if(!TextUtils.isEmpty(mBean.getCommodityName())){
                holder.tv_commodityName.setText(mBean.getCommodityName());
            }
            // Joins both SKU names with two spaces when both exist, e.g. Red and XL give "Red
            // XL"; otherwise it shows whichever single name is non-empty.
            if(!TextUtils.isEmpty(mBean.getSkuName()) && !TextUtils.isEmpty(mBean.getSecondarySkuName())){
                holder.tv_skuName.setText(mBean.getSkuName() + "  " + mBean.getSecondarySkuName());
            }else{
                if(!TextUtils.isEmpty(mBean.getSkuName())){
                    holder.tv_skuName.setText(mBean.getSkuName());
                }else if (!TextUtils.isEmpty(mBean.getSecondarySkuName())){
                    holder.tv_skuName.setText(mBean.getSecondarySkuName());
                }
            }
            if(!TextUtils.isEmpty(mBean.getOrderCountAmount())){
                holder.tv_orderCountAmount.setText("￥" + mBean.getOrderCountAmount());
            }
            if(!TextUtils.isEmpty(mBean.getNum())){
                holder.tv_num.setText("共" + mBean.getNum() + "件商品");
            }
            if(!TextUtils.isEmpty(mBean.getOrderRealityAmount())){
                holder.tv_orderRealityAmount.setText("￥" + mBean.getOrderRealityAmount());
            }
            if(!TextUtils.isEmpty(mBean.getOrderFreightAmount())){
                holder.tv_orderFreightAmount.setText("(包含运费" + mBean.getOrderFreightAmount() + "元)");
            }
            if(!TextUtils.isEmpty(mBean.getSkuImage())){
                // The image URL is the configured file base URL followed by the bean's image path,
                // drawn through RoundTransform.
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + mBean.getSkuImage()).transform(new RoundTransform(mContext)).into(holder.iv_skuImage);
            }
            if(!TextUtils.isEmpty(mBean.getState())){
                mState = mBean.getState();
                holder.tv_state.setText(mState);
                // Resets the defaults before the state branches: action row shown, action button
                // shown, delete hidden. Recycled rows may still carry another state's settings.
                holder.ll_state.setVisibility(View.VISIBLE);
                holder.tv_go_state.setVisibility(View.VISIBLE);
                holder.tv_delete_state.setVisibility(View.GONE);
                // 待付款 and 待收货 only relabel the action button; 待发货 hides the whole action row.
                if(mState.equals("待付款")){
                    holder.tv_go_state.setText("去付款");
                }else if(mState.equals("待发货")){
                    holder.ll_state.setVisibility(View.GONE);
                }else if(mState.equals("待收货")){
                    holder.tv_go_state.setText("确认收货");
                }else if(mState.equals("待评价")){
                    // For 待评价 the status line reads 交易成功. If a comment id already exists, the
                    // action button is swapped for the delete button; otherwise 去评价 stays visible.
                    if(!TextUtils.isEmpty(mBean.getCommentId())){
                        holder.tv_go_state.setVisibility(View.GONE);
                        holder.tv_delete_state.setVisibility(View.VISIBLE);
                    }
                    holder.tv_state.setText("交易成功");
                    holder.tv_go_state.setText("去评价");
                }else if(mState.equals("交易关闭")){
                    holder.tv_go_state.setVisibility(View.GONE);
                    holder.tv_delete_state.setVisibility(View.VISIBLE);
                }else if(!mState.equals("退款中") && !mState.equals("退款成功") && !mState.equals("退款失败")){
                    holder.ll_state.setVisibility(View.GONE);
                    holder.tv_go_state.setVisibility(View.GONE);
                    holder.tv_delete_state.setVisibility(View.GONE);
                }else {
                    // Refund states never show the action button. The delete button appears for
                    // 退款成功 and 退款失败 but not for 退款中.
                    if(mState.equals("退款中")) {
                        holder.tv_delete_state.setVisibility(View.GONE);
                    }else {
                        holder.tv_delete_state.setVisibility(View.VISIBLE);
                    }
                    holder.tv_state.setText(mState);
                    holder.tv_go_state.setVisibility(View.GONE);
                }
            }

            holder.ll_order_details.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row opens the detail screen with the state and shop order id as
                    // extras. State 未知 only shows a toast; putting the constant first in equals
                    // tolerates a null state.
                    if(!"未知".equals(mBean.getState())){
                        ((Activity) mContext).startActivity((new Intent(mContext, MyOrderDetailsActivity.class)).putExtra("mState", mBean.getState()).putExtra("ShopOrderId", mBean.getShopOrderId()));
                    }else {
                        ToastUtils.showToast(mContext,"未知订单");
                    }
                }
            }));
            mClick = holder.tv_delete_state.getText().toString().trim();
            holder.tv_delete_state.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the pay order number, the delete label, the paid amount and the shop
                    // order id to the registered callback.
                    MyOrderAdapter.this.mOnCallback.onCallback(mBean.getPayOrderNo(),mClick,mBean.getOrderRealityAmount(),mBean.getShopOrderId());
                }
            }));
            holder.tv_go_state.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For 待评价 the action button opens EvaluateActivity with the whole bean. For
                    // 待付款 and 待收货 it hands the state itself to the callback; other states do
                    // nothing on tap.
                    if(mBean.getState().equals("待评价")){
                        ((Activity)mContext).startActivity((new Intent(mContext, EvaluateActivity.class)).putExtra("UserOrderListBean",mBean));
                    }else if(mBean.getState().equals("待付款") || mBean.getState().equals("待收货")){
                        MyOrderAdapter.this.mOnCallback.onCallback(mBean.getPayOrderNo(),mBean.getState(),mBean.getOrderRealityAmount(),mBean.getShopOrderId());
                    }
                }
            }));
        }
        return view;
    }

    /**
     * Caches a row's child views so their lookup runs only when the row is first inflated.
     */
    class ViewHolder {
        public LinearLayout ll_order_details;
        public TextView tv_state;
        public LinearLayout ll_state;
        public TextView tv_go_state;
        public TextView tv_delete_state;
        public TextView tv_shopOrderNo;
        public TextView tv_commodityName;
        public TextView tv_skuName;
        public TextView tv_orderCountAmount;
        public TextView tv_num;
        public TextView tv_orderRealityAmount;
        public TextView tv_orderFreightAmount;
        public ImageView iv_skuImage;
        public TextView tv_shopName;
        public RelativeLayout rl_shop;
    }


    public void setOnCallbackListener(OnCallback onCallback) {
        mOnCallback = onCallback;
    }

    /**
     * Implemented by the host screen to act on pay, confirm-receipt and delete taps; state carries
     * either the order state or the delete label.
     */
    public interface OnCallback {
        void onCallback(String payOrderNo,String state,String orderRealityAmount,String shopOrderId);
    }

}
