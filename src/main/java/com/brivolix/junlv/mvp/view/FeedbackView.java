/*
 * Shows the user's feedback list page by page, with pull-to-refresh and load-more, fetching pages
 * of 10 through the presenter. setPresenter must come before setRootView, because initData
 * requests the first page at once. Each page arrives in getListFeedback, which appends it to one
 * shared list and records the total page count that load-more checks. A result code of 10001 in
 * onActivityResult reloads from page 1.
 */
package com.brivolix.junlv.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivolix.junlv.adapter.FeedbackAdapter;
import com.brivolix.junlv.bean.CollectInfosOnBean;
import com.brivolix.junlv.bean.ListFeedbackBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.FeedbackContract;
import com.brivolix.junlv.mvp.presenter.FeedbackPresenter;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.util.ArrayList;

public class FeedbackView extends BaseView implements FeedbackContract.View {
	/*布局View*/
	private View mView;
	private RefreshLayout refreshLayout;
	
	private FeedbackPresenter mPresenter;
	private LayoutInflater mInflater;
	private ListView listView_help_record;
	
	/**
	 * currPage is the last page requested and totalPage the count last reported. totalPage is 0
	 * until the first reply, so before then load-more only shows the end toast.
	 */
	private int currPage=1,pageSize=10;
	private int totalPage=0;

	public FeedbackView(Context context) {
		super(context);
		mInflater = LayoutInflater.from(mContext);
	}
	/** 
     * 设置presenter
     * @param presenter 
     */  
    public void setPresenter(FeedbackPresenter presenter) { 
        this.mPresenter = presenter;  
    }
    
    /** 
     * 设置根布局 
     */  
    @Override  
    public void setRootView(View rootView) {  
        super.setRootView(rootView);  
        this.mView = rootView;
        initView();
        initData();
    }  
    
    private void initView(){
    	refreshLayout = ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","refreshLayout"));
    	listView_help_record=ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","listView_help_record"));
    }
    
    private ArrayList<ListFeedbackBean> mListFeedbackBean=new ArrayList<ListFeedbackBean>();
    private FeedbackAdapter mAdapter;
    private void initData(){	        
    	mPresenter.getListFeedback(new CollectInfosOnBean(currPage,pageSize));
    	
    	refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
		refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
		// Clears the list and restarts at page 1. The refresh indicator closes at once, not when
		// the reply arrives.
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            	if (mListFeedbackBean != null){
            		mListFeedbackBean.clear();
				}
        		currPage = 1;
            	mPresenter.getListFeedback(new CollectInfosOnBean(currPage,pageSize));
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            	// With totalPage 3, being on page 2 requests page 3, while being on page 3 only
            	// shows the end toast.
            	if (totalPage > currPage) {
        			currPage++;
        			mPresenter.getListFeedback(new CollectInfosOnBean(currPage,pageSize));
        		} else {
        			Toast.makeText(mContext,"已经到底了！",Toast.LENGTH_SHORT).show();
        		}
            	refreshLayout.finishLoadMore(true);
            }
        });
    }
    //反馈列表-回调getListFeedback
    @Override
	public void getListFeedback(ArrayList<ListFeedbackBean> listFeedbackBean,int totalPage) {
    	// Pages are appended, so every caller clears the list before asking for page 1 again. The
    	// adapter is created on the first reply; later replies only hand it the list again.
    	this.totalPage = totalPage;
		if(mListFeedbackBean!=null){
			this.mListFeedbackBean.addAll(listFeedbackBean);
		}else{
			this.mListFeedbackBean=listFeedbackBean;
		}
		if(mAdapter==null){
			mAdapter=new FeedbackAdapter(mContext,mListFeedbackBean);
			listView_help_record.setAdapter(mAdapter);
		}else{
			mAdapter.setData( mListFeedbackBean);
		}
	}
	//留言-回调getFeedback
	@Override
	public void getFeedback() {

	}
	//图片
	@Override
	public void getPicture(String bitmap) {

	}
	@Override//图片上传回调
	public void getAnnex(String annex) {

	}
	/**
	 * Applies the same reset as pull-to-refresh, but only when the result code is 10001.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 10001) {
			if (mListFeedbackBean != null){
        		mListFeedbackBean.clear();
			}
			currPage = 1;
			mPresenter.getListFeedback(new CollectInfosOnBean(1,pageSize));
		}
	}
}
