/*
 * Shows a fixed two-row RecyclerView of order detail items. The order state given to the
 * constructor decides whether the refund button is visible. Each bound row gets a listener that
 * opens ApplyReturnActivity, so the Context must be an Activity.
 */
package com.brivolix.junlv.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.ApplyReturnActivity;

/**
 * 订单详情
 */
public class MyOrderDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Order state fixed at construction and read on every bind; it must not be null because equals
     * is called on it.
     */
    private String mState;

    public MyOrderDetailsAdapter(Context context,String state) {
        mContext = context;
        mState = state;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_order_details, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // 待付款 and 售后 hide the refund button; 待发货, 待收货 and 待评价 show it. Any other state leaves
        // whatever visibility the row already has.
        if(mState.equals("待付款") || mState.equals("售后")){
            viewHolder.tv_request_refund.setVisibility(View.GONE);
        }else if(mState.equals("待发货") || mState.equals("待收货") || mState.equals("待评价")){
            viewHolder.tv_request_refund.setVisibility(View.VISIBLE);
        }

        viewHolder.tv_request_refund.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)mContext).startActivity((new Intent(mContext, ApplyReturnActivity.class)));
            }
        }));
    }

    @Override
    public int getItemCount() {
        // The item count is always two, whatever the state.
        return 2;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_request_refund;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_request_refund = itemView.findViewById(R.id.tv_request_refund);
        }
    }
}
