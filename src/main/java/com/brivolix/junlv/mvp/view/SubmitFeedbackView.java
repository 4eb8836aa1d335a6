/*
 * Collects a feedback text and up to five local images, shows the images in a three-column grid,
 * and submits them through the presenter. When there are images, each is uploaded separately, and
 * getPicture or getAnnex gathers the returned URLs. Once the count matches the number of selected
 * images, the URLs are joined with commas and the feedback request is sent. When the feedback
 * request completes, the activity finishes with a result code. The host activity must forward
 * onActivityResult so that picked images reach this view.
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
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.brivolix.junlv.adapter.SelectPlotAdapter;
import com.brivolix.junlv.bean.FeedbackOnBean;
import com.brivolix.junlv.bean.ListFeedbackBean;
import com.brivolix.junlv.bean.PictureOnBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.mvp.contract.FeedbackContract;
import com.brivolix.junlv.mvp.presenter.FeedbackPresenter;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.GlideEngine;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.Tools;
import com.brivolix.junlv.utils.ViewHelper;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class SubmitFeedbackView extends BaseView implements View.OnClickListener , FeedbackContract.View {

    private View mView;
    private LayoutInflater mInflater;
    /**
     * Used for permission requests, the gallery picker and the image preview; finishing the screen
     * goes through mContext cast to an Activity.
     */
    private Activity mActivity;
    private LinearLayout ll_add_review_image1;
    private EditText mEtCommentDetails;
    private RecyclerView recycler;
    /**
     * Media list handed to the gallery helper, and rebuilt from allSelectList before each preview.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private SelectPlotAdapter adapter;
    /**
     * Local paths of the chosen images, shown by the adapter and uploaded on submit; the picker is
     * asked for at most 5 minus its size.
     */
    private ArrayList<String> allSelectList;
    /**
     * Kept parallel to allSelectList: added and removed at the same indexes.
     */
    private ArrayList<String> categoryLists;
    /**
     * URLs returned by uploads; they are collected here until one has arrived for each selected
     * image.
     */
    private ArrayList<String> categoryListsData = new ArrayList<>();

    private FeedbackPresenter mPresenter;

    public void setPresenter(FeedbackPresenter presenter) {
        this.mPresenter = presenter;
    }

    public SubmitFeedbackView(Context context, Activity activity) {
        super(context);
        mInflater = LayoutInflater.from(context);
        mActivity = activity;
    }

    @Override
    public void setRootView(View rootView) {
        super.setRootView(rootView);
        mView = rootView;
        initView();
        initData();
    }

    private void initView() {
        ll_add_review_image1 = ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","ll_add_review_image1"));
        recycler = ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","recycler"));
        mEtCommentDetails = ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","et_commentDetails"));


        SlcOnClickListenerProxy listener = new SlcOnClickListenerProxy(this);
        //意见反馈
        ViewHelper.setOnClickListener(mView,MResource.getIdByName(mContext,"id","ll_add_review_image1"),listener);
        ViewHelper.setOnClickListener(mView,MResource.getIdByName(mContext,"id","tv_release_comments"),listener);
    }

    private void initData() {
        // The lists are created only if still null, so calling this again keeps earlier
        // selections.
        if (allSelectList == null) {
            allSelectList = new ArrayList<String>();
        }
        if (categoryLists == null) {
            categoryLists = new ArrayList<String>();
        }
        Tools.requestPermissions(mActivity);
        initAdapter();
    }

    @Override
    public void getPicture(String url) {
        // A null URL is not counted toward the total.
        if (url != null) {
            categoryListsData.add(url);
            // For example, with two selected images the second URL to arrive gives "u1,u2", in the
            // order the callbacks came in, not the order of selection.
            if (categoryListsData.size()==allSelectList.size()) {
                String str = null;
                for (int i = 0; i<categoryListsData.size(); i++){
                    if (str == null){
                        str = categoryListsData.get(i);
                    }else{
                        str = str +","+categoryListsData.get(i);
                    }
                }
                // Cleared before submitting so that the next submission counts from zero.
                categoryListsData.clear();
                // Reads the account and name from WholeConfig.mUserInfoBean, which must already be
                // set.
                mPresenter.getFeedback(new FeedbackOnBean(mEtCommentDetails.getText().toString().trim(),WholeConfig.mUserInfoBean.getUserAccount(),str,WholeConfig.mUserInfoBean.getUserName()));
            }
        }
    }

    @Override
    public void getAnnex(String url) {
        // Shares categoryListsData and the join-and-submit logic with getPicture, so URLs from
        // both callbacks count toward the same total.
        if (url != null) {
            categoryListsData.add(url);
            if (categoryListsData.size()==allSelectList.size()) {
                String str = null;
                for (int i = 0; i<categoryListsData.size(); i++){
                    if (str == null){
                        str = categoryListsData.get(i);
                    }else{
                        str = str +","+categoryListsData.get(i);
                    }
                }
                categoryListsData.clear();
                mPresenter.getFeedback(new FeedbackOnBean(mEtCommentDetails.getText().toString().trim(),WholeConfig.mUserInfoBean.getUserAccount(),str,WholeConfig.mUserInfoBean.getUserName()));
            }
        }
    }

    @Override
    public void getFeedback() {
        // Sets the result with an empty intent and closes the screen.
        Intent intent = new Intent();
        ((Activity)mContext).setResult(10001,intent);
        ((Activity)mContext).finish();
    }

    @Override
    public void getListFeedback(ArrayList<ListFeedbackBean> mListFeedbackBean, int totalPage) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == MResource.getIdByName(mContext, "id", "ll_add_review_image1")) {
            // Remaining slots, for example 5 − 2 = 3 when two images are already chosen.
            int trueNum = 5 - allSelectList.size();
            Tools.galleryPictures(mActivity, trueNum, selectList);
        } else if (id == MResource.getIdByName(mContext, "id", "tv_release_comments")) {
            // Blank or whitespace-only text stops the submit with a toast.
            if (TextUtils.isEmpty(mEtCommentDetails.getText().toString().trim())){
                Toast.makeText(mContext, "请留下您的宝贵意见…", Toast.LENGTH_SHORT).show();
                return;
            }
            if (allSelectList != null && allSelectList.size() > 0) {
                for (int i = 0; i<allSelectList.size(); i++){
                    // Each upload name is built from the fixed prefix, the user id, a timestamp to
                    // the second, the loop index and a trailing 1. The index keeps names distinct
                    // within one submit.
                    String dateTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
                    mPresenter.getPicture(new PictureOnBean(new File(allSelectList.get(i)),"fk"+WholeConfig.mUserInfoBean.getId()+dateTime+i+(1+"")));
                }
            }else {
                // Without images the feedback is sent at once, with null for the image string.
                mPresenter.getFeedback(new FeedbackOnBean(mEtCommentDetails.getText().toString().trim(),WholeConfig.mUserInfoBean.getUserAccount(),null,WholeConfig.mUserInfoBean.getUserName()));
            }
        }
    }

    private void initAdapter() {
        // The adapter limit of 5 matches the 5 used in the remaining-slot count.
        adapter = new SelectPlotAdapter(this.mContext, 5);
        recycler.setLayoutManager(new GridLayoutManager(this.mContext, 3));
        adapter.setImageList(allSelectList);
        recycler.setAdapter(adapter);
        adapter.setListener(new SelectPlotAdapter.CallbackListener() {
            @Override
            public void add() {
                int trueNum = 5 - allSelectList.size();
                Tools.galleryPictures(mActivity, trueNum, selectList);
            }

            @Override
            public void delete(int index) {
                // Removing the same index from both lists keeps them aligned. When the last image
                // goes, the add button returns and the grid is hidden.
                allSelectList.remove(index);
                categoryLists.remove(index);
                adapter.setImageList(allSelectList);
                if (allSelectList.size() == 0) {
                    ll_add_review_image1.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void item(int index, List<String> imgs) {
                // Rebuilds the media list from the current paths so the preview opens at the
                // tapped index.
                selectList.clear();
                for (int i = 0; i < allSelectList.size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(allSelectList.get(i));
                    selectList.add(media);
                }
                PictureSelector.create(mActivity)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(index, selectList);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; requestCode is not checked, so any successful result from the
        // host is read as a picker result.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            showSelectPic(selectList);

            // The add button and the grid swap visibility depending on whether any image is
            // chosen.
            if (allSelectList.size() > 0) {
                ll_add_review_image1.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
            } else {
                ll_add_review_image1.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
            }
        }
    }

    private void showSelectPic(List<LocalMedia> result) {
        String img;
        for (int i = 0; i < result.size(); i++) {
            // On API 29 and above, getAndroidQToPath supplies the path instead of getPath.
            if (Build.VERSION.SDK_INT >= 29) {
                img = result.get(i).getAndroidQToPath();
            } else {
                img = result.get(i).getPath();
            }
            allSelectList.add(img);
            categoryLists.add(img);
            Log.e("TAG", "图片链接: " + img);
        }
        adapter.setImageList(allSelectList);
    }
}
