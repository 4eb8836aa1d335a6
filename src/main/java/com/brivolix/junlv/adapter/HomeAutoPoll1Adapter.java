/*
 * Feeds a RecyclerView that never runs out of rows with donation records. getItemCount reports
 * Integer.MAX_VALUE, and each bind maps its position back onto the list with a modulo, so the
 * records repeat in order. Each row puts a masked donor label with the formatted amount in
 * tv_userName and a relative age in tv_createTime, both built from the record's getters. The list
 * is held by reference, so later binds read whatever the caller has put in it.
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

public class HomeAutoPoll1Adapter extends RecyclerView.Adapter<HomeAutoPoll1Adapter.BaseViewHolder> {

    private final Context mContext;
    /**
     * This is the caller's list, not a copy. Its size sets the wrap length for every bind.
     */
    ArrayList<HelpAccountRecordDetailsBean> mList;

    public HomeAutoPoll1Adapter(ArrayList<HelpAccountRecordDetailsBean> data, Context mContext) {
        this.mContext = mContext;
        this.mList = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.adapter_home_auto_poll1,parent,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Positions run up to Integer.MAX_VALUE, so the index wraps: with 5 records, position 7
        // shows record 2. An empty list leaves the row unbound.
        if (mList.isEmpty()) {
            return;
        }
        HelpAccountRecordDetailsBean mBean = mList.get(position % mList.size());
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getUserName())) {
                if (mBean.getUserName().length() > 3) {
                    // A name longer than three characters keeps its first three and then appends
                    // Tool.getxing(4). Shorter names are shown whole.
                    String userName = mBean.getUserName().substring(0, 3) + Tool.getxing(4);
                    holder.tv_userName.setText(userName + "捐赠了¥" + Utils.getDouble(Double.valueOf(mBean.getAmountRecord())));
                } else {
                    holder.tv_userName.setText(mBean.getUserName() + "捐赠了¥" + Utils.getDouble(Double.valueOf(mBean.getAmountRecord())));
                }
            } else if (!TextUtils.isEmpty(mBean.getUserAccount())) {
                // The account label is the first three characters, then Tool.getxing(4), then the
                // last two characters: "abcdefgh" becomes "abc", that text and "gh". Both
                // substring calls need at least three characters.
                int length = mBean.getUserAccount().length();
                String userName = mBean.getUserAccount().substring(0, 3)
                        + Tool.getxing(4)
                        + mBean.getUserAccount().substring(length - 2, length);
                holder.tv_userName.setText("用户" + userName + "捐赠了¥" + Utils.getDouble(Double.valueOf(mBean.getAmountRecord())));
            } else {
                // With neither a name nor an account, only the fixed prefix and the amount are
                // shown.
                holder.tv_userName.setText("用户捐赠了¥" + Utils.getDouble(Double.valueOf(mBean.getAmountRecord())));
            }

            // The age uses the largest unit that fits. Under 60 it is shown as seconds. Under 3600
            // it is divided by 60 (120 gives 2 minutes). Under 86400 it is divided by 3600 (7200
            // gives 2 hours). Otherwise it is divided by 86400 (172800 gives 2 days).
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
            // Both views are looked up once here and reused every time this holder is rebound.
            tv_userName = (TextView) view.findViewById(R.id.tv_userName);
            tv_createTime = (TextView) view.findViewById(R.id.tv_createTime);
        }
    }
}
