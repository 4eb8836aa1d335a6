/*
 * Lists help account records in a ListView, one row per HelpAccountRecordDetailsBean showing the
 * user name, the amount and the creation time. getView inflates a row only when no recycled view
 * is given, finds the three text views through ids from MResource.getIdByName, and stores them in
 * a ViewHolder tag. Unlike the RecyclerView expense adapter, this one shows every record and puts
 * no currency sign before the amount. setData replaces the list and calls notifyDataSetChanged.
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
import com.brivolix.junlv.bean.HelpAccountRecordDetailsBean;
import com.brivolix.junlv.utils.MResource;

import java.text.DecimalFormat;
import java.util.ArrayList;

/*
 * 功能：详情支出适配器
 */
public class HelpRecordAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; getCount and getView read it directly, so it must not be null.
     */
    private ArrayList<HelpAccountRecordDetailsBean> mList;

    public HelpRecordAdapter(ArrayList<HelpAccountRecordDetailsBean> mList, Context mContext) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Keeps the passed list itself, not a copy, so later changes to it show up after the next
     * notify.
     */
    public void setData(ArrayList<HelpAccountRecordDetailsBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mviewHolder;
        if (convertView == null) {
            mviewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_help_record, null);
            mviewHolder.tv_userName = (TextView) convertView.findViewById(MResource.getIdByName(mContext, "id", "tv_userName"));
            mviewHolder.tv_amountRecord = (TextView) convertView.findViewById(MResource.getIdByName(mContext, "id", "tv_amountRecord"));
            mviewHolder.tv_createTime = (TextView) convertView.findViewById(MResource.getIdByName(mContext, "id", "tv_createTime"));
            convertView.setTag(mviewHolder);
        } else {
            mviewHolder = (ViewHolder) convertView.getTag();
        }
        HelpAccountRecordDetailsBean mBean = mList.get(position);
        // A null record leaves the recycled row's old text in place; empty name or time fields are
        // cleared to blank.
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getUserName())) {
                mviewHolder.tv_userName.setText(mBean.getUserName());
            } else {
                mviewHolder.tv_userName.setText("");
            }
            // Two fixed decimals with no grouping, so 3 shows as 3.00 and 1234.5 as 1234.50.
            DecimalFormat df = new DecimalFormat("0.00");
            mviewHolder.tv_amountRecord.setText(df.format(mBean.getAmountRecord())+"");
            if (!TextUtils.isEmpty(mBean.getCreateTime())) {
                mviewHolder.tv_createTime.setText(mBean.getCreateTime());
            } else {
                mviewHolder.tv_createTime.setText("");
            }
        }
        return convertView;
    }

    /**
     * Its fields are filled in getView right after inflation, and it is fetched back from the view
     * tag on reuse.
     */
    class ViewHolder {
        public TextView tv_userName;
        public TextView tv_amountRecord;
        public TextView tv_createTime;
    }

}
