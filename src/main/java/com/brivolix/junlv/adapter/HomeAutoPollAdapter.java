/*
 * Supplies donation records to a RecyclerView whose getItemCount is Integer.MAX_VALUE, so
 * scrolling never reaches an end. Each bind reduces its position modulo the list size and fills
 * the adapter_home_auto_poll row from that record. The row shows a donor label, masked from the
 * user name or account, together with the amount passed through Utils.getDouble, and an age in
 * seconds, minutes, hours or days.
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
import com.brivolix.junlv.utils.Tool;
import com.brivolix.junlv.utils.Utils;

import java.util.ArrayList;

public class HomeAutoPollAdapter extends RecyclerView.Adapter<HomeAutoPollAdapter.BaseViewHolder> {

    private final Context mContext;
    /**
     * This field is public and holds the caller's list by reference. Callers can replace it or
     * edit its records, and the next bind reads the result.
     */
    public ArrayList<HelpAccountRecordDetailsBean> mList;

    public HomeAutoPollAdapter(Context mContext,ArrayList<HelpAccountRecordDetailsBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.adapter_home_auto_poll,parent,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The index wraps because getItemCount is Integer.MAX_VALUE: with 4 records, position 9
        // shows record 1. An empty list leaves the row unbound.
        if (mList.isEmpty()) {
            return;
        }
        HelpAccountRecordDetailsBean mBean = mList.get(position % mList.size());
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getUserName())) {
                if (mBean.getUserName().length() > 3) {
                    // Only the first three characters of a longer name are kept, followed by
                    // Tool.getxing(4). A name of three characters or fewer is used as is.
                    String userName = mBean.getUserName().substring(0, 3) + Tool.getxing(4);
                    holder.tv_userName.setText(userName + "捐赠了¥" + Utils.getDouble(Double.valueOf(mBean.getAmountRecord())));
                } else {
                    holder.tv_userName.setText(mBean.getUserName() + "捐赠了¥" + Utils.getDouble(Double.valueOf(mBean.getAmountRecord())));
                }
            } else if (!TextUtils.isEmpty(mBean.getUserAccount())) {
                int length = mBean.getUserAccount().length();
                // The first three and last two characters of the account frame Tool.getxing(4).
                // For example, "abcdefgh" becomes "abc", that text and "gh". The account needs at
                // least three characters for these bounds.
                String userName = mBean.getUserAccount().substring(0, 3)
                        + Tool.getxing(4)
                        + mBean.getUserAccount().substring(length - 2, length);
                holder.tv_userName.setText("用户" + userName + "捐赠了¥" + Utils.getDouble(Double.valueOf(mBean.getAmountRecord())));
            } else {
                // This is the fallback when the record has neither a name nor an account. Only the
                // prefix and the amount remain.
                holder.tv_userName.setText("用户捐赠了¥" + Utils.getDouble(Double.valueOf(mBean.getAmountRecord())));
            }

            // The thresholds are 60, 3600 and 86400 seconds, and the value is divided by the
            // matching unit. For example, 180 gives 3 minutes and 10800 gives 3 hours.
            if (mBean.getSecond() < 60) {
                holder.tv_createTime.setText(mBean.getSecond() + "秒前");
            } else if (mBean.getSecond() < 3600) {
                holder.tv_createTime.setText(mBean.getSecond() / 60 + "分钟前");
            } else if (mBean.getSecond() < 86400) {
                holder.tv_createTime.setText(mBean.getSecond() / 3600 + "小时前");
            } else {
                holder.tv_createTime.setText(mBean.getSecond() / 86400 + "天前");
            }
        }

    }

    @Override
    public int getItemCount() {
        //返回Integer.MAX_VALUE以实现无限循环
        return Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView tv_userName;
        TextView tv_createTime;
        public BaseViewHolder(View view) {
            super(view);
            tv_userName = (TextView) view.findViewById(R.id.tv_userName);
            // The views are found once per holder, so rebinding never repeats the lookup.
            tv_createTime = (TextView) view.findViewById(R.id.tv_createTime);
        }
    }
}
