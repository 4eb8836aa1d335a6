/*
 * Supplies ViewPager pages for a list of image-text attachments, each page showing either a video
 * player or an image. instantiateItem inflates a page, loads the attachment from the configured
 * file base URL plus its path, and adds the page to the container. It returns the view itself as
 * the page key that isViewFromObject and destroyItem rely on. A video page gets its poster from
 * loadVideoScreenshot, which has Glide decode one frame of the video.
 */
package com.brivolix.junlv.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.ImageTextContentDetailsBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;

import java.security.MessageDigest;
import java.util.ArrayList;

public class MyImageAdapter extends PagerAdapter {

    private ArrayList<ImageTextContentDetailsBean.appImageAnnexEntities> mList;

    private LayoutInflater mInflater;

    private Activity mContext;

    public MyImageAdapter(Activity mContext, ArrayList<ImageTextContentDetailsBean.appImageAnnexEntities> mList) {
        this.mList = mList;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mInflater.inflate(R.layout.adapter_my_image, null);
        JzvdStd videoPlayer = view.findViewById(R.id.player);
        ImageView iv_imageUrl = view.findViewById(R.id.iv_imageUrl);

        ImageTextContentDetailsBean.appImageAnnexEntities mBean = mList.get(position);
        // An annex type of 2 gets the player plus a poster frame taken at time 0, the start of the
        // video; any other type is loaded as a still image with the player hidden.
        if (mBean.getAnnexType().equals("2")) {
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setUp(WholeConfig.configBean.getFileBaseUrl() + mBean.getImage(), "");
            videoPlayer.posterImageView.setAdjustViewBounds(true);
            loadVideoScreenshot(mContext, WholeConfig.configBean.getFileBaseUrl() + mBean.getImage(), videoPlayer.posterImageView, 0L);
        } else {
            videoPlayer.setVisibility(View.GONE);
            Glide.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + mBean.getImage()).into(iv_imageUrl);
        }
        container.addView(view);
        return view;
    }

    /**
     * Returning POSITION_NONE for every page makes the pager treat all current pages as gone after
     * a data change, so each is destroyed and built again from the list.
     */
    @Override
    public int getItemPosition(Object object) {
        //这个方法用来告诉viewPager我们要更新数据了。
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, the object instantiateItem returns.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * frameTimeMicros is the frame time in microseconds. OPTION_CLOSEST asks for the frame nearest
     * that time rather than the nearest sync frame, so 0 gives the opening frame.
     */
    public static void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {

        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // The transform returns the bitmap unchanged. It only adds a fixed text built from the
        // package name to the disk cache key, so frames loaded this way are cached under their own
        // key.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // getBytes with a charset name declares a checked exception, so the write is
                    // wrapped; if it fails, the key just lacks this part.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }
        });

        Glide.with(context).load(uri).apply(requestOptions).into(imageView);
    }
}
