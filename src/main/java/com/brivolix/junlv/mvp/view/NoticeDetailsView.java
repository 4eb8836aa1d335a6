/*
 * Shows one notice passed in the hosting Activity's intent under "ListMsgContentBean": its title,
 * creation time, message text and an optional video. The video path is prefixed with the
 * configured file base URL and given to a JzvdStd player, and a poster frame for the same URL is
 * loaded through Glide. setRootView looks up the views first and then fills them, and a missing
 * extra leaves the layout as inflated.
 */
package com.brivolix.junlv.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.brivolix.junlv.bean.ListMsgContentBean;
import com.brivolix.junlv.mvp.base.BaseView;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.ViewHelper;

import java.security.MessageDigest;

public class NoticeDetailsView extends BaseView{
    private View  mView;
    private LayoutInflater mInflater;
    private TextView tv_title, tv_createTime, tv_message;
    private JzvdStd player;
    public NoticeDetailsView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public void setRootView(View view) {
        super.setRootView(view);
        mView = view;
        initView();
        initData();
    }

    private void initView() {
        tv_title = ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","tv_title"));
        tv_createTime = ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","tv_createTime"));
        tv_message = ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","tv_message"));
        player = ViewHelper.findView(mView,MResource.getIdByName(mContext,"id","player"));
    }
    private void initData() {
        ListMsgContentBean mListMsgContentBean = (ListMsgContentBean) ((Activity)mContext).getIntent().getSerializableExtra("ListMsgContentBean");
        // With no extra, every view keeps its layout state.
        if (mListMsgContentBean != null) {
            if (!TextUtils.isEmpty(mListMsgContentBean.getTitle())) {
                tv_title.setText(mListMsgContentBean.getTitle());
            }
            // The player and the message are hidden with GONE when empty, while an empty title or
            // time just leaves the default text.
            if (!TextUtils.isEmpty(mListMsgContentBean.getVideoUrl())) {
                player.setVisibility(View.VISIBLE);
                // The path is relative, so the base URL is prepended; the empty second argument is
                // the player's title.
                player.setUp(WholeConfig.configBean.getFileBaseUrl()+mListMsgContentBean.getVideoUrl(), "");
                // Adjusting the view bounds lets the poster keep the frame's aspect ratio.
                player.posterImageView.setAdjustViewBounds(true);
                // A frame time of 0 microseconds asks for the first frame of the video.
                loadVideoScreenshot(mContext, WholeConfig.configBean.getFileBaseUrl()+mListMsgContentBean.getVideoUrl(), player.posterImageView, 0);
            } else {
                player.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mListMsgContentBean.getMessage())) {
                tv_message.setVisibility(View.VISIBLE);
                tv_message.setText(mListMsgContentBean.getMessage());
            } else {
                tv_message.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mListMsgContentBean.getCreateTime())) {
                tv_createTime.setText(mListMsgContentBean.getCreateTime());
            }
        }
    }
    /**
     * 加载指定时间的视频缩略图
     */
    public static void loadVideoScreenshot(final Context context, String url, ImageView imageView, long frameTimeMicros) {
        // The frame time is in microseconds, and OPTION_CLOSEST picks the frame nearest that time
        // rather than the nearest sync frame.
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // The transform returns the decoded frame unchanged, and its disk cache key adds the
        // package name plus a fixed tag to the Glide cache key.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // getBytes with a charset name declares a checked
                    // UnsupportedEncodingException, which the catch block handles.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Glide.with(context) ties the load to that context's lifecycle, and the video URL is
        // decoded into a still frame by the options above.
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }
}
