/*
 * Shows collected products in a RecyclerView, one row per CommodityInfosBean, with a rounded
 * image, name, formatted price and sales count. setData swaps in a new list and refreshes every
 * row. onBindViewHolder fills a row and wires a tap that opens the product details screen for that
 * bean. The constructor's context is used for inflating and image loading and, cast to an
 * Activity, for starting the details screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.ProductDetailsActivity;
import com.brivolix.junlv.bean.CommodityInfosBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.RoundTransform;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.BaseViewHolder> {

    private final Context mContext;
    /**
     * Replaced whole by setData; getItemCount and onBindViewHolder read it by position.
     */
    private ArrayList<CommodityInfosBean> list;

    public MyCollectionAdapter(Context mContext, ArrayList<CommodityInfosBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    //更新数据
    public void setData(ArrayList<CommodityInfosBean> list) {
        this.list = list;
        // Refreshes all rows, since swapping the whole list gives no per-item change information.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout's own size parameters apply
        // and RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_collection, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final CommodityInfosBean mBean = list.get(position);
        if (mBean != null) {

            if (!TextUtils.isEmpty(mBean.getImageUrl())) {
                // The image path is relative to the configured file base URL. An empty path clears
                // a recycled row's previous image.
                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + mBean.getImageUrl())
                        .transform(new RoundTransform(mContext))
                        .into(holder.iv_imageUrl);
            } else {
                // Cancelling first keeps an earlier load for this recycled view from finishing
                // later and filling it with the previous product's image.
                Picasso.with(mContext).cancelRequest(holder.iv_imageUrl);
                holder.iv_imageUrl.setImageDrawable(null);
            }

            if (!TextUtils.isEmpty(mBean.getCommodityName())) {
                holder.tv_commodityName.setText(mBean.getCommodityName());
            } else {
                // The name is cleared rather than skipped so a recycled row does not keep the
                // previous name.
                holder.tv_commodityName.setText("");
            }

            // Always two decimals, e.g. 3.5 shows as ￥3.50 and 0 as ￥0.00.
            DecimalFormat df = new DecimalFormat("0.00");
            holder.tv_price.setText("￥" + df.format(mBean.getPrice()));

            // Any positive count gets a trailing plus, e.g. 12 shows as 12+, while 0 shows without
            // it.
            if (mBean.getCommoditySales() > 0) {
                holder.tv_commoditySales.setText("已售 " + mBean.getCommoditySales() + "+");
            } else {
                holder.tv_commoditySales.setText("已售 " + mBean.getCommoditySales());
            }
        }

        holder.ll_product_details.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor's context must be an Activity, since it is cast to one to start
                // the details screen for a result with request code 1. The bean travels under the
                // key CommodityInfosBean.
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                intent.putExtra("CommodityInfosBean", mBean);
                ((Activity) mContext).startActivityForResult(intent, 1);
            }
        }));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_product_details;
        ImageView iv_imageUrl;
        TextView tv_commodityName;
        TextView tv_price;
        TextView tv_commoditySales;

        public BaseViewHolder(View mView) {
            super(mView);
            ll_product_details = mView.findViewById(R.id.ll_product_details);
            iv_imageUrl = mView.findViewById(R.id.iv_imageUrl);
            tv_commodityName = mView.findViewById(R.id.tv_commodityName);
            tv_price = mView.findViewById(R.id.tv_price);
            tv_commoditySales = mView.findViewById(R.id.tv_commoditySales);
        }
    }
}
