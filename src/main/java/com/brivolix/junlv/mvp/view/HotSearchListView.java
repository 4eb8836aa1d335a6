/*
 * Shows a list of search records passed in through the hosting Activity's intent under the
 * "SearchRecordBean" extra, bound to a HotSearchListDetailsAdapter when the root view is set.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.brivolix.junlv.adapter.HotSearchListDetailsAdapter;
import com.brivolix.junlv.bean.SearchRecordBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class HotSearchListView extends BaseView {
    private View mView;

    private LayoutInflater mInflater;
    private ListView listView_help_record;//记录
    private HotSearchListDetailsAdapter mAdapter;
    private ArrayList<SearchRecordBean> mSearchRecordBean = new ArrayList<>();

    public HotSearchListView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void setRootView(View rootview) {
        super.setRootView(rootview);
        mView = rootview;
        initView();
        initData();
    }

    private void initView() {
        listView_help_record = ViewHelper.findView(mView, MResource.getIdByName(mContext, "id", "listView_help_record"));
    }

    private void initData() {
        // mContext must be an Activity, and the extra must be a serialized ArrayList of
        // SearchRecordBean; the cast fails for any other type.
        mSearchRecordBean= (ArrayList<SearchRecordBean>) ((Activity)mContext).getIntent().getSerializableExtra("SearchRecordBean");
        // The list read from the intent replaces the empty list set on the field.
        mAdapter=new HotSearchListDetailsAdapter(mContext,mSearchRecordBean);
        listView_help_record.setAdapter(mAdapter);
    }
}
