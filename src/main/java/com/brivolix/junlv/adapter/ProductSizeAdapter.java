/*
 * Binds AppCommoditySkuEntityListBean.List entries into RecyclerView rows showing a secondary SKU
 * name, its stock, and a selected quantity with minus and plus buttons. The adapter keeps no
 * quantity of its own. Both buttons only report the row's secondary SKU name through
 * OnReduceCallback or OnAddCallback. The shown number changes only once the listener updates the
 * beans and the list is redrawn through setData. A stock string of exactly "0" blocks both buttons
 * with a toast instead.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.AppCommoditySkuEntityListBean;
import com.brivolix.junlv.utils.ToastUtils;

import java.util.ArrayList;

public class ProductSizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;

    public ProductSizeAdapter(Context context, ArrayList<AppCommoditySkuEntityListBean.List> AppCommoditySkuEntityListBeanList) {
        this.mContext = context;
        this.AppCommoditySkuEntityListBeanList = AppCommoditySkuEntityListBeanList;
    }

    //刷新数据
    public void setData(ArrayList<AppCommoditySkuEntityListBean.List> AppCommoditySkuEntityListBeanList) {
        // Keeps the caller's list reference, not a copy, and redraws every row.
        this.AppCommoditySkuEntityListBeanList = AppCommoditySkuEntityListBeanList;
        notifyDataSetChanged();
    }


    private ArrayList<AppCommoditySkuEntityListBean.List> AppCommoditySkuEntityListBeanList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_product_size, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        AppCommoditySkuEntityListBean.List mBean = AppCommoditySkuEntityListBeanList.get(position);
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getSecondarySkuName())) {
                mHolder.mTvSecondarySkuName.setText(mBean.getSecondarySkuName());
            } else {
                mHolder.mTvSecondarySkuName.setText("");
            }
            // Stock is a string. Empty or null shows nothing; otherwise 5 shows 库存:5.
            if (!TextUtils.isEmpty(mBean.getSkuNum())) {
                mHolder.mTvSkuNum.setText("库存:" + mBean.getSkuNum());
            } else {
                mHolder.mTvSkuNum.setText("");
            }
            // Concatenating with "" turns the quantity into text; passing a bare int to setText
            // would be taken as a string resource id.
            mHolder.mTvSelectQuantity.setText("" + mBean.getSelectQuantity());
            // Listeners are set on every bind so the captured mBean follows the row the holder now
            // shows.
            mHolder.mTvReduce.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Compared as text, so only the exact string 0 counts as out of stock, while
                    // 00 or 0.0 would pass through. The same check guards reducing as well as
                    // adding.
                    if (mBean.getSkuNum().equals("0")) {
                        ToastUtils.showToast(mContext, "库存不足");
                    } else {
                        // mOnReduceCallback is called without a null check, so
                        // setOnReduceCallbackListener must run before any tap. The row is
                        // identified to the listener only by its secondary SKU name.
                        mOnReduceCallback.onReduceCallback(mBean.getSecondarySkuName());
                    }
                }
            }));
            mHolder.mTvAdd.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBean.getSkuNum().equals("0")) {
                        ToastUtils.showToast(mContext, "库存不足");
                    } else {
                        // Same stock rule as the minus button. The add listener is also called
                        // unchecked, so setOnAddCallbackListener must run first.
                        mOnAddCallback.OnAddCallback(mBean.getSecondarySkuName());
                    }
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        return AppCommoditySkuEntityListBeanList.size();
    }

    public interface OnReduceCallback {
        void onReduceCallback(String secondarySkuName);
    }

    private ProductSizeAdapter.OnReduceCallback mOnReduceCallback;

    public void setOnReduceCallbackListener(ProductSizeAdapter.OnReduceCallback listener) {
        mOnReduceCallback = listener;
    }

    public interface OnAddCallback {
        void OnAddCallback(String secondarySkuName);
    }

    private ProductSizeAdapter.OnAddCallback mOnAddCallback;

    public void setOnAddCallbackListener(ProductSizeAdapter.OnAddCallback listener) {
        mOnAddCallback = listener;
    }

    /**
     * Static, so it holds no adapter reference; the five views are found once per created holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvSecondarySkuName;
        TextView mTvSkuNum;
        TextView mTvReduce;
        TextView mTvSelectQuantity;
        TextView mTvAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvSecondarySkuName = itemView.findViewById(R.id.tv_secondarySkuName);
            mTvSkuNum = itemView.findViewById(R.id.tv_skuNum);
            mTvReduce = itemView.findViewById(R.id.tv_reduce);
            mTvSelectQuantity = itemView.findViewById(R.id.tv_select_quantity);
            mTvAdd = itemView.findViewById(R.id.tv_add);
        }
    }

}
