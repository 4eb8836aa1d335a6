/*
 * Lists shipping addresses in swipeable rows, each with modify and delete actions and a tap area
 * for choosing the address. The adapter remembers the last row that swiped open and closes it when
 * a different row starts opening, so only one row stays open at a time. Modify, delete and select
 * are sent to three separate callbacks that the host sets through setters before the list can be
 * tapped.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.AddressBean;

import java.util.ArrayList;

/**
 * 地址列表适配
 */
public class ShippingAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    public ArrayList<AddressBean.dataList> mData;
    /**
     * The row that most recently finished opening. Its listener is shared across all rows, and it
     * is read when another row starts to open.
     */
    private SwipeLayout currentExpandedSwipeLayout;

    public ShippingAddressAdapter(Context mContext, ArrayList<AddressBean.dataList> datas) {
        this.mContext = mContext;
        this.mData = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shipping_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;

        final AddressBean.dataList mBean = mData.get(position);
        if (mBean != null) {
            // The name and phone are separated by spaces. The province, city, county and detail
            // parts are joined with no separator.
            mViewHolder.mTvUserName.setText(mBean.getUserName() + "     " + mBean.getUser_phone_number());
            mViewHolder.mTvProvince.setText(mBean.getProvince() + mBean.getCity() + mBean.getCounty() + mBean.getAddress_details());
            //Swipe的回调
            if (!mViewHolder.mSwipeListenerAdded) {
                // Holders are recycled, so this flag makes sure each SwipeLayout gets exactly one
                // listener. The listener refers only to adapter state, not to mBean, so a single
                // registration stays correct across rebinds.
                mViewHolder.mSwipeListenerAdded = true;
                mViewHolder.mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                    @Override
                    public void onStartOpen(SwipeLayout layout) {
                        // 当前滑出的 item，关闭上一个滑出的
                        if (currentExpandedSwipeLayout != null && currentExpandedSwipeLayout != layout) {
                            // Closes the previously opened row, with animation, when a different
                            // row begins to open. A row reopening itself is left alone.
                            currentExpandedSwipeLayout.close(true);
                        }
                    }

                    @Override
                    public void onOpen(SwipeLayout layout) {
                        // The row is recorded only once it has fully opened, not when opening
                        // starts.
                        currentExpandedSwipeLayout = layout;
                    }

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

            //修改
            mViewHolder.mTvModifyAddress.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the modify callback a new dataList built from this bean's fields, so
                    // the receiver works on a separate object rather than the entry held in mData.
                    mOnModifyAddress.OnModifyAddress(new AddressBean.dataList(
                            mBean.getId(),
                            mBean.getUser_phone_number(),
                            mBean.getProvince(),
                            mBean.getCreate_time(),
                            mBean.getCity(),
                            mBean.getCounty(),
                            mBean.getAddress_details(),
                            mBean.getUserName(),
                            mBean.provinceId,
                            mBean.cityId,
                            mBean.countyId
                    ));
                }
            }));
            //删除
            mViewHolder.mTvDeleteAddress.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is turned into a string by concatenation, so an id of 42 reaches the
                    // callback as "42".
                    mOnDeleteAddress.onDeleteAddress(mBean.getId() + "");
                }
            }));
            //选择
            mViewHolder.mLlClickSelect.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike modify, select passes the bean held in mData itself.
                    mOnClickSelect.onClickSelect(mBean);
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //删除接口
    public interface OnDeleteAddress {
        void onDeleteAddress(String Addressid);
    }

    //回调地址删除的
    public void setOnDeleteAddress(OnDeleteAddress mOnDeleteAddress) {
        this.mOnDeleteAddress = mOnDeleteAddress;
    }

    private OnDeleteAddress mOnDeleteAddress;

    //选择接口
    public interface OnClickSelect {
        void onClickSelect(AddressBean.dataList mBean);
    }

    //回调地址选择
    public void setonClickSelect(OnClickSelect mOnClickSelect) {
        this.mOnClickSelect = mOnClickSelect;
    }

    private OnClickSelect mOnClickSelect;


    //修改接口
    public interface OnModifyAddress {
        void OnModifyAddress(AddressBean.dataList mBean);
    }

    //回调地址修改
    public void setOnModifyAddress(OnModifyAddress mOnModifyAddress) {
        this.mOnModifyAddress = mOnModifyAddress;
    }

    private OnModifyAddress mOnModifyAddress;


    static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvUserName;
        public TextView mTvProvince;
        public TextView mTvModifyAddress;
        public TextView mTvDeleteAddress;
        public SwipeLayout mSwipeLayout;
        public LinearLayout mCartProductBackgroundChange;
        public LinearLayout mLlClickSelect;
        /**
         * Set the first time this holder is bound. It gates the one-time addition of the swipe
         * listener.
         */
        public boolean mSwipeListenerAdded;

        public ViewHolder(View view) {
            super(view);

            mSwipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
            mCartProductBackgroundChange = (LinearLayout) view.findViewById(R.id.cart_product_background_change);

            mTvUserName = (TextView) view.findViewById(R.id.tv_user_name);
            mTvProvince = (TextView) view.findViewById(R.id.tv_province);

            mTvModifyAddress = (TextView) view.findViewById(R.id.tv_modify_address);
            mTvDeleteAddress = (TextView) view.findViewById(R.id.tv_delete_address);

            mLlClickSelect = (LinearLayout) view.findViewById(R.id.ll_click_select);

        }
    }
}
