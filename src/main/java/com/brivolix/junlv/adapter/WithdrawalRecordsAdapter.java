/*
 * Shows withdrawal records in a ListView: each row gives the settlement state as text, the
 * creation time and the amount with a minus sign. The row's TextViews are looked up once per
 * inflated row, by id name through MResource, and stored with the view tag so reused rows skip the
 * lookups. setData swaps the list reference and refreshes the list.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.ExpenditureAccountRecordBean;
import com.brivolix.junlv.utils.MResource;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 提现记录Adapter
 */
public class WithdrawalRecordsAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ExpenditureAccountRecordBean> mList;

    public WithdrawalRecordsAdapter(Context mContext, ArrayList<ExpenditureAccountRecordBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setData(ArrayList<ExpenditureAccountRecordBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself, not the record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_withdrawal_records, null);
            // Each id is resolved by its string name through MResource.getIdByName instead of an
            // R.id constant, so these strings must match the ids in adapter_withdrawal_records.
            viewHolder.tv_settleState = convertView.findViewById(MResource.getIdByName(mContext, "id", "tv_settleState"));
            viewHolder.tv_createTime = convertView.findViewById(MResource.getIdByName(mContext, "id", "tv_createTime"));
            viewHolder.tv_amountRecord = convertView.findViewById(MResource.getIdByName(mContext, "id", "tv_amountRecord"));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ExpenditureAccountRecordBean bean = mList.get(position);
        if (bean != null) {
            //结算状态:1(未结算) 2(已结算) 3(结算失败)
            if (bean.getSettleState() == 1) {
                viewHolder.tv_settleState.setText("未结算");
            } else if (bean.getSettleState() == 2) {
                viewHolder.tv_settleState.setText("已结算");
            }
            if (bean.getSettleState() == 3) {
                viewHolder.tv_settleState.setText("结算失败");
            }
            //创建时间
            if (!TextUtils.isEmpty(bean.getCreateTime())) {
                viewHolder.tv_createTime.setText(bean.getCreateTime());
            } else {
                viewHolder.tv_createTime.setText("");
            }
            //提现金额
            DecimalFormat df = new DecimalFormat("0.00");
            // The amount always gets two decimals and a leading minus, so 100 shows as "-100.00"
            // and 3.456 as "-3.46", rounded half-even by DecimalFormat.
            viewHolder.tv_amountRecord.setText("-" + df.format(bean.getAmountRecord()));
        }
        return convertView;
    }

    /**
     * Holds the three TextViews found when the row was first inflated, so reused rows skip the id
     * lookups.
     */
    class ViewHolder {
        public TextView tv_settleState;     //结算状态
        public TextView tv_createTime;      //创建时间
        public TextView tv_amountRecord;    //提现金额
    }
}
