/*
 * Lists account record entries in a BaseAdapter, showing each entry's commodity name, creation
 * time and amount as a positive figure with two decimals. getView reuses rows through a ViewHolder
 * kept on the view tag. setData swaps the whole list and triggers a rebind.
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
import com.brivolix.junlv.bean.listAccountRecordDetailsBean;
import com.brivolix.junlv.utils.MResource;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyWalletAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<listAccountRecordDetailsBean> mList;

    public MyWalletAdapter(Context context, ArrayList<listAccountRecordDetailsBean> list) {
        mContext = context;
        mList = list;
    }

    public void setData(ArrayList<listAccountRecordDetailsBean> list){
        mList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Calls size on the list, so the list passed to the constructor or to setData must not be
        // null.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself, not the record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // With no recycled row, the layout is inflated and its three text views are cached;
        // otherwise the holder is taken from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_wallet, null);
            holder.tv_commodityName = view.findViewById(MResource.getIdByName(mContext,"id","tv_commodityName"));
            holder.tv_createTime = view.findViewById(MResource.getIdByName(mContext,"id","tv_createTime"));
            holder.tv_amountRecord = view.findViewById(MResource.getIdByName(mContext,"id","tv_amountRecord"));
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final listAccountRecordDetailsBean mBean = mList.get(position);
        if(mBean != null){
            // Empty fields are set to an empty string rather than skipped, so a recycled row never
            // keeps another record's text.
            if(!TextUtils.isEmpty(mBean.getCommodityName())){
                holder.tv_commodityName.setText(mBean.getCommodityName());
            } else {
                holder.tv_commodityName.setText("");
            }
            if(!TextUtils.isEmpty(mBean.getCreateTime())){
                holder.tv_createTime.setText(mBean.getCreateTime());
            } else {
                holder.tv_createTime.setText("");
            }

            // The amount always gets a leading plus and two decimals: 12.5 shows as +12.50 and 3
            // as +3.00.
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            holder.tv_amountRecord.setText("+"+df.format(mBean.getAmountRecord()));



        } else {
            // A null entry clears all three fields.
            holder.tv_commodityName.setText("");
            holder.tv_createTime.setText("");
            holder.tv_amountRecord.setText("");
        }
        return view;
    }

    class ViewHolder {
        public TextView tv_commodityName;
        public TextView tv_createTime;
        public TextView tv_amountRecord;
    }
}
