/*
 * ListView adapter that lists search keywords with a 1-based rank and uses a holder stored in each
 * row view's tag. A row is inflated, and its three views are found by name through MResource, only
 * when no view is handed in for reuse. Later calls read the holder back from the tag. Tapping a
 * row's container starts SingleProductListActivity with the keyword in the "mEtVeteranName" extra.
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
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.SingleProductListActivity;
import com.brivolix.junlv.bean.SearchRecordBean;
import com.brivolix.junlv.utils.MResource;

import java.util.ArrayList;

public class HotSearchListDetailsAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<SearchRecordBean> mList;

    public HotSearchListDetailsAdapter(Context context, ArrayList<SearchRecordBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the position itself, boxed as an Integer, not the SearchRecordBean at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder mHolder;
        // A null view means there is nothing to reuse. The holder set as the tag here is what the
        // else branch reads back.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_hot_search_list_details,null);
            mHolder = new ViewHolder();
            mHolder.tv_ranking = (TextView) view.findViewById(MResource.getIdByName(mContext,"id","tv_ranking"));
            mHolder.tv_search_key = (TextView) view.findViewById(MResource.getIdByName(mContext,"id","tv_search_key"));
            mHolder.ll_search_for = (LinearLayout) view.findViewById(MResource.getIdByName(mContext,"id","ll_search_for"));
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        final SearchRecordBean mBean = mList.get(i);
        if (mBean != null) {
            // The rank is the position plus one: position 0 shows "1、" and position 9 shows "10、".
            mHolder.tv_ranking.setText((i+1) + "、");

            // When the key is empty, the text view is not touched.
            if (!TextUtils.isEmpty(mBean.getSearch_key())) {
                mHolder.tv_search_key.setText(mBean.getSearch_key());
            }

            // A new listener replaces the one from the view's earlier use, capturing this row's
            // bean.
            mHolder.ll_search_for.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The key is checked when the row is clicked, so an empty key starts no
                    // activity.
                    if (!TextUtils.isEmpty(mBean.getSearch_key())) {
                        ((Activity) mContext).startActivity(new Intent(mContext,SingleProductListActivity.class)
                                .putExtra("mEtVeteranName",mBean.getSearch_key()));
                    }
                }
            }));
        }

        return view;
    }

    class ViewHolder {
        public LinearLayout ll_search_for;
        public TextView tv_ranking;
        public TextView tv_search_key;
    }
}
