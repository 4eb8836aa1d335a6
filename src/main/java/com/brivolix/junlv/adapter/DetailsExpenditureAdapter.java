/*
 * Binds expense records into a RecyclerView, one row per HelpAccountRecordDetailsBean showing the
 * user name, the amount and the creation time. onCreateViewHolder inflates the row layout, and the
 * ViewHolder finds its three text views once, so onBindViewHolder only has to set text. The list
 * is held by reference, and getItemCount caps the rows at two however long the list is.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.HelpAccountRecordDetailsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

/*
 * 功能：详情支出
 * */
public class DetailsExpenditureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied; getItemCount calls size() on it, so it must not be null.
     */
    private ArrayList<HelpAccountRecordDetailsBean> mList;

    public DetailsExpenditureAdapter(ArrayList<HelpAccountRecordDetailsBean> mList, Context mContext) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_details_expenditure, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mviewHolder = (ViewHolder) holder;
        // position is always below min(size, 2), so only the first two beans are ever read.
        HelpAccountRecordDetailsBean mBean = mList.get(position);
        // A null bean leaves whatever text the recycled holder last showed; empty name or time
        // fields are cleared to blank.
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getUserName())) {
                mviewHolder.tv_userName.setText(mBean.getUserName());
            } else {
                mviewHolder.tv_userName.setText("");
            }
            // The pattern gives two fixed decimals and no grouping, so an amount of 12.5 shows as
            // ¥12.50, 0 as ¥0.00 and 1234.5 as ¥1234.50.
            DecimalFormat df = new DecimalFormat("0.00");
            mviewHolder.tv_amountRecord.setText("¥"+df.format(mBean.getAmountRecord()));
            if (!TextUtils.isEmpty(mBean.getCreateTime())) {
                mviewHolder.tv_createTime.setText(mBean.getCreateTime());
            } else {
                mviewHolder.tv_createTime.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // 最多显示两条
        return Math.min(mList.size(), 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Static, so it keeps no reference to the adapter; it holds the three text views found in its
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_userName;
        TextView tv_amountRecord;
        TextView tv_createTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_userName = itemView.findViewById(R.id.tv_userName);
            tv_amountRecord = itemView.findViewById(R.id.tv_amountRecord);
            tv_createTime = itemView.findViewById(R.id.tv_createTime);
        }
    }

}
