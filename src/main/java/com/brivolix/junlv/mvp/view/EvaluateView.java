/*
 * Builds the order-review screen: a star rating with a text label, a comment box and up to five
 * photos picked from the gallery, then submits the review through the presenter. Picked photos
 * arrive through onActivityResult and show in a grid. Submitting with photos is a chain. Each path
 * goes to the presenter's getPicture, whose reply comes back through getPicture(String) and is
 * passed on as an annex request. getAnnex collects the returned addresses and, once there is one
 * per photo, joins them and calls getShopComment. The presenter's getShopComment callback closes
 * the activity with result code 2.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.brivolix.junlv.adapter.SelectPlotAdapter;
import com.brivolix.junlv.bean.AnnexOnBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.bean.ShopCommentOnBean;
import com.brivolix.junlv.bean.UserOrderListBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.EvaluateContract;
import com.brivolix.junlv.mvp.presenter.EvaluatePresenter;
import com.brivolix.junlv.utils.GlideEngine;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.Tools;
import com.brivolix.junlv.utils.ViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EvaluateView extends BaseView implements View.OnClickListener, EvaluateContract.View {
	/*布局View*/
	private View mView;
	private EvaluatePresenter mPresenter;
	private LayoutInflater mInflater;
	private Activity mActivity;
	private RatingBar rb_normal;
	private TextView tv_reviews;
	private LinearLayout ll_add_review_image1;
	private RecyclerView recycler;//图片
	private SelectPlotAdapter adapter;//图片
	private List<LocalMedia> selectList=new ArrayList<>();
	private EditText mEtCommentDetails;

	/**
	 * Order being reviewed, read from the host activity's intent extra "UserOrderListBean"; while
	 * it is null, pressing submit does nothing.
	 */
	private UserOrderListBean mUserOrderListBean;
	
	private int mRating=5;
	/**
	 * Local paths of the picked photos, kept in step index for index: showSelectPic appends to
	 * both together and delete removes the same index from both. allSelectList drives the grid,
	 * the five-photo cap and the number of uploads awaited.
	 */
	private ArrayList<String> allSelectList,categoryLists;
	private ArrayList<String> categoryListsData=new ArrayList<>();//已上传的图片地址

	public EvaluateView(Context context,Activity mActivity) {
		super(context);
		mInflater = LayoutInflater.from(context);
		this.mActivity=mActivity;
	}
	/** 
     * 设置presenter
     * @param presenter 
     */  
    public void setPresenter(EvaluatePresenter presenter) { 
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
    	rb_normal = ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","rb_normal"));
    	tv_reviews=ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","tv_reviews"));
    	ll_add_review_image1=ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","ll_add_review_image1"));
    	recycler=ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","recycler"));
    	mEtCommentDetails=ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","et_commentDetails"));
    	
    	/*添加监听事件*/
        SlcOnClickListenerProxy onClickListenerProxy = new SlcOnClickListenerProxy(this);
        ViewHelper.setOnClickListener(mView,MResource.getIdByName(mContext,"id","ll_add_review_image1"),onClickListenerProxy);
        ViewHelper.setOnClickListener(mView,MResource.getIdByName(mContext,"id","tv_release_comments"),onClickListenerProxy);
    }
    
    private void initData(){
    	// Casting mContext to Activity means this view must be built with an Activity context.
    	mUserOrderListBean = (UserOrderListBean) ((Activity)mContext).getIntent().getSerializableExtra("UserOrderListBean");
		
		rb_normal.setIsIndicator(false);
    	rb_normal.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			/**
             * @param ratingBar
             * @param rating 星星的颗数
             * @param fromUser
             */
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            	// A fractional rating such as 3.5 stores 3 but matches no label branch, so the
            	// label keeps its old text. A rating of 0 stores 0, then the bar is put back to
            	// one star with the lowest label.
            	if(rating>0){
            		mRating=(int)rating;
            		/*根据评分判断评论*/
            		if(rating==1){
                		tv_reviews.setText("非常差");
                	}else if(rating==2){
                		tv_reviews.setText("差");
                	}else if(rating==3){
                		tv_reviews.setText("一般");
                	}else if(rating==4){
                		tv_reviews.setText("好");
                	}else if(rating==5){
                		tv_reviews.setText("非常好");
                	}
            	}else{
            		mRating=(int)rating;
            		rb_normal.setRating(1);//不能为0
            		tv_reviews.setText("非常差");
            	}
            	
            }
        });
    	// Both lists must exist before initAdapter, which hands allSelectList to the adapter and
    	// whose callbacks index into both lists.
    	if(allSelectList==null){
			allSelectList=new ArrayList<>();
		}
		if(categoryLists==null){
			categoryLists=new ArrayList<>();
		}
		Tools.requestPermissions(mActivity);
    	initAdapter();
    }

	@Override
	public void onClick(View v) {
		int id = v.getId();
		/*设置图片*/
		if(id==MResource.getIdByName(mContext,"id","ll_add_review_image1")){
			// Room left under the five-photo cap: with 2 photos already picked, the gallery may
			// add 3.
			int num=5-allSelectList.size();
			Tools.galleryPictures(mActivity, num,selectList);
		}/*评价提交*/else if(id==MResource.getIdByName(mContext,"id","tv_release_comments")){				
			if(mUserOrderListBean!=null){
				// getShopOrderId must hold a decimal int, because Integer.parseInt throws
				// otherwise; it is parsed before the empty-comment check runs.
				int mShopOrderId=Integer.parseInt(mUserOrderListBean.getShopOrderId());
				
				if (TextUtils.isEmpty(mEtCommentDetails.getText().toString().trim())){
					Toast.makeText(mContext,"请评价该商品…",Toast.LENGTH_SHORT).show();
					return;
				}
				
				// The address buffer is cleared so that getAnnex counts only this round's uploads.
				// Each upload name is the pay order number, then "pl", the index, "1" and the shop
				// order id: pay order "P9", id 42 and index 0 give "P9pl0142".
				if(allSelectList!=null && allSelectList.size()>0){
					categoryListsData.clear();
					for(int i=0;i<allSelectList.size();i++){
						//getPicture回调给getAnnex
						mPresenter.getPicture(new PictureOnBean(new File(allSelectList.get(i)),mUserOrderListBean.getPayOrderNo()+"pl"+i+"1"+mShopOrderId));
					}
				}else{
					//getShopComment主页面返回
					mPresenter.getShopComment(new ShopCommentOnBean(mEtCommentDetails.getText().toString().trim(),mRating,null,mShopOrderId),null);
				}
			}
		}
	}
	
	/**
	 * Sets up a three-column grid over allSelectList capped at 5. Its callbacks add photos, remove
	 * one by index, or open a full-screen preview.
	 */
	private void initAdapter(){
		int maxNum=5;
		adapter=new SelectPlotAdapter(mContext,maxNum);
		recycler.setLayoutManager(new GridLayoutManager(mContext,3));
		adapter.setImageList(allSelectList);
		recycler.setAdapter(adapter);
		
		adapter.setListener(new SelectPlotAdapter.CallbackListener() {
			@Override
			public void add() {
				//添加照片，选择图片后的回调，返回到onActivityResult
		        int SELECT_IMAGE_NUM=5-allSelectList.size();
		        Tools.galleryPictures(mActivity, SELECT_IMAGE_NUM,selectList);
			}

			// Removes the photo at the given index from both path lists and redraws the grid. When
			// the last photo goes, the add-photo button returns and the grid hides.
			@Override
			public void delete(int suggestionList) {//删除。。。
				allSelectList.remove(suggestionList);
				categoryLists.remove(suggestionList);
				adapter.setImageList(allSelectList);
				if(allSelectList.size()==0){
					ll_add_review_image1.setVisibility(View.VISIBLE);
					recycler.setVisibility(View.GONE);
				}
			}

			// Rebuilds selectList from the current paths so that the preview opens at the tapped
			// position and covers every picked photo.
			@Override
			public void item(int position, List<String> suggestionList) {//选择后查看图片。。。
				selectList.clear();
				for(int i=0;i<allSelectList.size();i++){
					LocalMedia localMedia = new LocalMedia();
					localMedia.setPath(allSelectList.get(i));
					selectList.add(localMedia);
				}
		        PictureSelector.create(mActivity)
		            .themeStyle(R.style.picture_default_style)
		            .isNotPreviewDownload(true)
		            .imageEngine(GlideEngine.createGlideEngine())
		            .openExternalPreview(position, selectList);
			}
		});
	}
	/**
	 * A result code of -1 is Activity.RESULT_OK; any other result leaves the selection unchanged.
	 * Afterwards the add button and the grid swap visibility according to whether any photo is
	 * picked.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == -1) {
			List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
			showSelectPic(images);
			if(allSelectList.size()>0){
				ll_add_review_image1.setVisibility(View.GONE);
				recycler.setVisibility(View.VISIBLE);
			}else{
				ll_add_review_image1.setVisibility(View.VISIBLE);
				recycler.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * On API 29 and above the path comes from getAndroidQToPath, below that from getPath. Each
	 * path is appended after those already picked.
	 */
	private void showSelectPic(List<LocalMedia> images){
		String path;
		for (int i = 0; i < images.size(); i++) {
			//Android Q 及以上取 getAndroidQToPath 路径
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
	        	path = images.get(i).getAndroidQToPath();
			} else {
	        	path = images.get(i).getPath();
		    }
	        allSelectList.add(path);
	        categoryLists.add(path);
	        Log.e("TAG", "图片链接: "+path);
		}
		adapter.setImageList(allSelectList);
	}
	/**
	 * Success callback for the review: it hands result code 2, with state 2, back to the caller
	 * and closes the screen.
	 */
	@Override
	public void getShopComment() {
		Intent data = new Intent();
		data.putExtra("state", 2);
		data.putExtra("message", "成功");
		((Activity) mContext).setResult(2,data);
		((Activity) mContext).finish();
	}
	
	/**
	 * Upload reply for one photo. It is passed straight on as an annex request, whose reply
	 * arrives in getAnnex.
	 */
	@Override//图片上传
	public void getPicture(String bitmap) {
		mPresenter.getAnnex(new AnnexOnBean(bitmap));
	}
	/**
	 * Only non-null addresses are counted. When the count equals the number of picked photos, the
	 * addresses are joined with commas in the order the replies arrived, so "a" then "b" gives
	 * "a,b". The buffer is then cleared and the review is submitted with that string.
	 */
	@Override//图片上传回调，全部图片上传结束后
	public void getAnnex(String annex) {
		if(annex!=null){
			categoryListsData.add(annex);
			/*判断图片是否全部上传*/
	        if(categoryListsData.size()==allSelectList.size()){
	        	String annex1=null;
	        	for(int i=0;i<categoryListsData.size();i++){
	        		if(annex1==null){
	        			annex1=categoryListsData.get(i); 
	        		}else{
	        			annex1=annex1+","+categoryListsData.get(i); 
	        		}
	        	}
	        	categoryListsData.clear();
				
				if(mUserOrderListBean!=null){
					int mShopOrderId=Integer.parseInt(mUserOrderListBean.getShopOrderId());
					//getShopComment主页面返回
					mPresenter.getShopComment(new ShopCommentOnBean(mEtCommentDetails.getText().toString().trim(),mRating,annex1,mShopOrderId),annex1);
				}
        	}
		}
	}
}
