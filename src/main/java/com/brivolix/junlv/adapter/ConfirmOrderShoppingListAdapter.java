/*
 * Presents the order being confirmed as an expandable list, with one group per shop
 * (CartShopListBean) and one child per cart item from that shop's getList(). Group rows show a
 * divider above every shop except the first, and hide the shop header when the name is empty.
 * Child rows show the item image, name, a variant line and a two-decimal price. Both row kinds
 * reuse their views through holders stored in the view tag. Positions double as ids and children
 * are not selectable, so the list is for display only.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.CartShopListBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.RoundTransform;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 确认订单适配器
 *
 */
public class ConfirmOrderShoppingListAdapter extends BaseExpandableListAdapter {
    /**
     * This field is public and kept by reference, and changes made to it through this field are
     * not shown until the adapter is notified.
     */
    public ArrayList<CartShopListBean> list;
    private Context mContext;


    public ConfirmOrderShoppingListAdapter(Context context, ArrayList<CartShopListBean> list) {
        mContext = context;
        this.list = list;
    }


    public void setData(ArrayList<CartShopListBean> list) {
        this.list = list;

        notifyDataSetChanged();

    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
       // Every shop bean must hold a non-null item list, since its size is read directly.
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

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is used, so children of different groups share ids; hasStableIds
        // returns false, so the list does not rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ConfirmOrderShoppingListAdapter.GroupViewHolder  myHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_confirm_order_shopping_car_group, null);
            myHolder = new ConfirmOrderShoppingListAdapter.GroupViewHolder(convertView);
            convertView.setTag(myHolder);
        } else {
            myHolder = (ConfirmOrderShoppingListAdapter.GroupViewHolder) convertView.getTag();
        }

        // The divider separates shops, so it is shown above every group except the first, for
        // example above groups 1 and 2 but not above group 0.
        if (groupPosition >0) {
            myHolder.mViewLine.setVisibility(View.VISIBLE);
        } else {
            myHolder.mViewLine.setVisibility(View.GONE);
        }

        CartShopListBean bean = list.get(groupPosition);
        if (bean != null) {
            // With no shop name the whole header is hidden rather than shown blank.
            if (!TextUtils.isEmpty(bean.getShopName())) {
                myHolder.mRlShop.setVisibility(View.VISIBLE);
                myHolder.mTvShopName.setText(bean.getShopName());
            }else {
                myHolder.mRlShop.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ConfirmOrderShoppingListAdapter.ChildViewHolder  myHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_confirm_order_shopping_cart, null);
            myHolder = new ConfirmOrderShoppingListAdapter.ChildViewHolder(convertView);
            convertView.setTag(myHolder);
        } else {
            myHolder = (ConfirmOrderShoppingListAdapter.ChildViewHolder) convertView.getTag();
        }
        CartShopListBean.CarCommodity carCommodity = list.get(groupPosition).getList().get(childPosition);
        if (carCommodity != null) {
            // An empty image path cancels any pending load and clears the view, so a reused row
            // does not keep another item's picture.
            if (!TextUtils.isEmpty(carCommodity.getSkuImage())) {
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + carCommodity.getSkuImage()).transform(new RoundTransform(mContext)).into(myHolder.mIvSkuImage);

            } else {
                Picasso.with(mContext).cancelRequest(myHolder.mIvSkuImage);
                myHolder.mIvSkuImage.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(carCommodity.getCommodityName())) {
                myHolder.mTvCommodityName.setText(carCommodity.getCommodityName());
            }

            // The quantity is appended only when both variant names exist. Red, XL and count 2
            // give Red\t\tXL\t\tx2, while Red alone gives just Red with no count.
            if (!TextUtils.isEmpty(carCommodity.getSkuName()) && !TextUtils.isEmpty(carCommodity.getSecondarySkuName()) ) {
                myHolder.mTvSkuName.setText(carCommodity.getSkuName() + "\t\t" + carCommodity.getSecondarySkuName() + "\t\tx" + carCommodity.getCommodityNum());
            } else if (!TextUtils.isEmpty(carCommodity.getSkuName())) {
                myHolder.mTvSkuName.setText(carCommodity.getSkuName());
            } else if (!TextUtils.isEmpty(carCommodity.getSecondarySkuName())) {
                myHolder.mTvSkuName.setText(carCommodity.getSecondarySkuName());
            } else {
                myHolder.mTvSkuName.setText("");
            }

            // Formats the price with exactly two decimals, for example 9.9 as 9.90.
            DecimalFormat f2 = new DecimalFormat("0.00");

            myHolder.mTvSkuPrice.setText(f2.format(carCommodity.getSkuPrice()));
        }


        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means child rows cannot be clicked or selected through the
        // ExpandableListView.
        return false;
    }


    /**
     * Holder for a shop header row, built once per inflated group view.
     */
    class GroupViewHolder {


        public TextView mTvShopName;
        public View mViewLine;
        public RelativeLayout mRlShop;

        public GroupViewHolder(View view) {
            mTvShopName =  view.findViewById(R.id.tv_shopName);
            mViewLine =   view.findViewById(R.id.view_line);
            mRlShop =   view.findViewById(R.id.rl_shop);

        }

    }

    /**
     * Holder for one cart item row, built once per inflated child view.
     */
    class ChildViewHolder {

        public ImageView mIvSkuImage;

        public TextView mTvCommodityName;
        public TextView mTvSkuName;
        public TextView mTvSkuPrice;

        public ChildViewHolder(View view) {
            mIvSkuImage =  view.findViewById(R.id.iv_skuImage);
            mTvCommodityName =   view.findViewById(R.id.tv_commodityName);
            mTvSkuName =  view.findViewById(R.id.tv_skuName);
            mTvSkuPrice =   view.findViewById(R.id.tv_skuPrice);
        }

    }


}
