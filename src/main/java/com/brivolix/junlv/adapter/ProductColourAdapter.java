/*
 * Binds AppCommoditySkuEntityListBean colour options into RecyclerView rows, each with a SKU image
 * and name. Each row is styled as selected or not from the bean's isSelected flag. Tapping a row's
 * outer container reports the SKU name through the OnCallback set with setOnCallbackListener. The
 * adapter never changes isSelected itself, so the highlight moves only after the beans change and
 * the list is redrawn, for example through setData.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.google.android.material.color.MaterialColors;
import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.AppCommoditySkuEntityListBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.RoundTransform;

import java.util.ArrayList;

public class ProductColourAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;

    public ProductColourAdapter(Context context, ArrayList<AppCommoditySkuEntityListBean> AppCommoditySkuEntityListBeanList) {
        this.mContext = context;
        this.AppCommoditySkuEntityListBeanList = AppCommoditySkuEntityListBeanList;
    }

    //刷新数据
    public void setData(ArrayList<AppCommoditySkuEntityListBean> AppCommoditySkuEntityListBeanList) {
        // Keeps the caller's list reference, not a copy, and redraws every row.
        this.AppCommoditySkuEntityListBeanList = AppCommoditySkuEntityListBeanList;
        notifyDataSetChanged();
    }

    /**
     * Set in the constructor and setData; the position in onBindViewHolder and the count in
     * getItemCount both index this list.
     */
    private ArrayList<AppCommoditySkuEntityListBean> AppCommoditySkuEntityListBeanList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row takes its layout params
        // from the RecyclerView and the RecyclerView adds it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_product_colour, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // Positions index the current list, so the list must not change without a matching notify
        // call.
        AppCommoditySkuEntityListBean mBean = AppCommoditySkuEntityListBeanList.get(position);
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getSkuName())) {
                mHolder.mTvSkuName.setText(mBean.getSkuName());
            } else {
                mHolder.mTvSkuName.setText("");
            }
            if (!TextUtils.isEmpty(mBean.getSkuImage())) {
                // The URL is the configured file base URL with the image path appended directly,
                // with no separator added, so a path of a.png after a base ending in / gives
                // base/a.png. The result passes through RoundTransform before display.
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + mBean.getSkuImage()).transform(new RoundTransform(mContext)).into(mHolder.mIvSkuImage);
            } else {
                // Cancelling first keeps a pending load from an earlier bind of this reused holder
                // from filling the image after it is cleared.
                Picasso.with(mContext).cancelRequest(mHolder.mIvSkuImage);
                mHolder.mIvSkuImage.setImageDrawable(null);
            }
            // Both branches set both backgrounds and the text colour, so a reused holder never
            // keeps the other state's look.
            if (mBean.isSelected()) {
                mHolder.mLlSelectedColor1.setBackgroundResource(R.drawable.product_colour_background1);
                mHolder.mLlSelectedColor2.setBackgroundResource(R.color.b_green1);
                mHolder.mTvSkuName.setTextColor(ColorUtils.getColor(R.color.z_green));
            } else {
                mHolder.mLlSelectedColor1.setBackgroundResource(R.drawable.product_colour_background);
                mHolder.mLlSelectedColor2.setBackgroundResource(R.color.b_grey6);
                //根据当前TextView的主题获取字体颜色
                mHolder.mTvSkuName.setTextColor(MaterialColors.getColor(mHolder.mTvSkuName, android.R.attr.textColorSecondary));
            }

            //选择颜色
            mHolder.mLlSelectedColor1.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mOnCallback is called without a null check, so setOnCallbackListener must
                    // run before any tap. Only the SKU name is passed, so names are what identify
                    // the colour.
                    mOnCallback.onCallback(mBean.getSkuName());
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        return AppCommoditySkuEntityListBeanList.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the item id.
        return position;
    }

    public interface OnCallback {
        void onCallback(String skuName);
    }

    private ProductColourAdapter.OnCallback mOnCallback;

    public void setOnCallbackListener(ProductColourAdapter.OnCallback listener) {
        mOnCallback = listener;
    }

    /**
     * Static, so it holds no reference to the adapter; views are looked up once per created
     * holder, not on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvSkuImage;
        TextView mTvSkuName;
        LinearLayout mLlSelectedColor1;
        LinearLayout mLlSelectedColor2;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvSkuImage = itemView.findViewById(R.id.iv_skuImage);
            mTvSkuName = itemView.findViewById(R.id.tv_skuName);
            mLlSelectedColor1 = itemView.findViewById(R.id.ll_selected_color1);
            mLlSelectedColor2 = itemView.findViewById(R.id.ll_selected_color2);
        }
    }

}
