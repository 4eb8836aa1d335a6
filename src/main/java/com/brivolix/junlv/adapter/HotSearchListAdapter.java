/*
 * Shows hot search keywords as tappable rows, one per element of the SearchRecordBean list given
 * to the constructor. Tapping a row starts SingleProductListActivity with the keyword in the
 * "mEtVeteranName" extra. A null element leaves its row as it was last bound, with its old text
 * and listener.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.SingleProductListActivity;
import com.brivolix.junlv.bean.SearchRecordBean;

import java.util.ArrayList;

public class HotSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This context is cast to Activity when a keyword is clicked, so it must be an Activity.
     */
    private Context mContext;
    /**
     * This is the caller's list. Its current size is read on each getItemCount call.
     */
    private ArrayList<SearchRecordBean> mList;

    public HotSearchListAdapter(Context context, ArrayList<SearchRecordBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.adapter_hot_search_list,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        final SearchRecordBean mBean = mList.get(position);
        if (mBean != null) {
            // An empty key clears the recycled view's previous text.
            if (!TextUtils.isEmpty(mBean.getSearch_key())) {
                mHolder.tv_search_key.setText(mBean.getSearch_key());
            } else {
                mHolder.tv_search_key.setText("");
            }

            // The listener is replaced on every bind and captures the current bean, so a recycled
            // view opens the keyword it now shows.
            mHolder.tv_search_key.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The key is checked again at click time, so tapping an item with an empty key
                    // starts nothing.
                    if (!TextUtils.isEmpty(mBean.getSearch_key())) {
                        ((Activity) mContext).startActivity(new Intent(mContext,SingleProductListActivity.class)
                                .putExtra("mEtVeteranName",mBean.getSearch_key()));
                    }
                }
            }));
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so they shift if the list order changes.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_search_key;
        public ViewHolder(View view) {
            super(view);
            tv_search_key = (TextView) view.findViewById(R.id.tv_search_key);
        }
    }
}
