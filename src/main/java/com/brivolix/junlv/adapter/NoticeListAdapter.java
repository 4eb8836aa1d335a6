/*
 * ListView adapter that renders each message as a row of title, creation time and text. The list
 * is kept by reference and replaced wholesale by setData, which asks the ListView to redraw.
 * getView inflates a row only when no recycled view is supplied, and it caches the row's three
 * TextViews in a ViewHolder stored as the row's tag.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivolix.junlv.bean.ListMsgContentBean;
import com.brivolix.junlv.utils.MResource;

import java.util.ArrayList;

/*
 * 功能：系统消息列表适配器（标题、时间、内容）
 */
public class NoticeListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ListMsgContentBean> mList;

    public NoticeListAdapter(Context mContext, ArrayList<ListMsgContentBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setData(ArrayList<ListMsgContentBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever setData reorders the items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // With attachToRoot false, the row gets the parent's layout params without being added
            // to the parent; the ListView adds it itself.
            convertView = LayoutInflater.from(mContext).inflate(MResource.getIdByName(mContext, "layout", "adapter_notice_list"), parent, false);
            holder.tv_title = convertView.findViewById(MResource.getIdByName(mContext, "id", "tv_title"));
            holder.tv_createTime = convertView.findViewById(MResource.getIdByName(mContext, "id", "tv_createTime"));
            holder.tv_message = convertView.findViewById(MResource.getIdByName(mContext, "id", "tv_message"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The texts are set on every call because a recycled row may still show another position.
        ListMsgContentBean mBean = mList.get(position);
        holder.tv_title.setText(mBean.getTitle());
        holder.tv_createTime.setText(mBean.getCreateTime());
        holder.tv_message.setText(mBean.getMessage());
        return convertView;
    }

    static class ViewHolder {
        TextView tv_title;
        TextView tv_createTime;
        TextView tv_message;
    }
}
