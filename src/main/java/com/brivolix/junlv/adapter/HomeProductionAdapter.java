/*
 * Binds product rows whose ll_product_details container starts ProductDetailsActivity when tapped,
 * passing no extras. getItemCount returns 0, so RecyclerView never asks this adapter to create or
 * bind a row.
 */
package com.brivolix.junlv.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.ProductDetailsActivity;

public class HomeProductionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This context is cast to Activity inside the click handler, so it must be an Activity
     * instance.
     */
    private Context mContext;

    public HomeProductionAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.adapter_home_production,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        // The listener ignores the bound position, so every row would open the same details
        // screen.
        mHolder.ll_product_details.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //产品详情
                ((Activity) mContext).startActivity(new Intent(mContext, ProductDetailsActivity.class));
            }
        }));
    }

    @Override
    public int getItemCount() {
        // With a count of zero, neither onCreateViewHolder nor onBindViewHolder is called for this
        // adapter.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_product_details;
        public ViewHolder(View view) {
            super(view);
            ll_product_details = (LinearLayout) view.findViewById(R.id.ll_product_details);
        }
    }
}
