/*
 * Supplies shared Glide request options and bitmap transformations. Each getter builds its object
 * lazily on first call and returns the same instance afterwards; being synchronized static
 * methods, they create only one instance even when called from several threads. createVideoOption
 * instead builds fresh options on every call for taking a single frame from a video.
 */
package android.slc.appbase.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.slc.appbase.R;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

public class GlideUtils {
    private static RequestOptions headRequestOptions;
    private static RequestOptions centerCropOptions;
    private static RequestOptions circleCropOptions;
    private static RequestOptions photoReviewOptions;
    private static BitmapTransformation roundedCornersTransformation;
    private static BitmapTransformation centerCropTransformation;

    public synchronized static RequestOptions getHeadRequestOptions() {
        if (headRequestOptions == null) {
            // The same default head drawable is shown while loading and on error.
            headRequestOptions = new RequestOptions()
                    .placeholder(R.drawable.app_ic_def_user_head)
                    .error(R.drawable.app_ic_def_user_head);

        }
        return headRequestOptions;
    }

    public synchronized static RequestOptions getCenterCropOptions() {
        if (centerCropOptions == null) {
            // Sets fitCenter and then centerCrop on the same options; the loading and failure
            // drawables are shared with the circle and photo-review options.
            centerCropOptions = new RequestOptions()
                    .fitCenter()
                    .centerCrop()
                    .placeholder(R.drawable.slc_mp_ic_loading_anim)
                    .error(R.drawable.slc_mp_ic_loading_failure);
        }
        return centerCropOptions;
    }

    public synchronized static RequestOptions getCircleCropOptions() {
        if (circleCropOptions == null) {
            circleCropOptions = new RequestOptions()
                    .circleCrop()
                    .placeholder(R.drawable.slc_mp_ic_loading_anim)
                    .error(R.drawable.slc_mp_ic_loading_failure);
        }
        return circleCropOptions;
    }

    public synchronized static RequestOptions getPhotoReviewOptions() {
        if (photoReviewOptions == null) {
            // skipMemoryCache(false) keeps results eligible for Glide's memory cache.
            photoReviewOptions = new RequestOptions()
                    .placeholder(R.drawable.slc_mp_ic_loading_anim)
                    .error(R.drawable.slc_mp_ic_loading_failure)
                    .skipMemoryCache(false);
        }
        return photoReviewOptions;
    }


    public synchronized static BitmapTransformation getRoundedCornersTransformation4() {
        if (roundedCornersTransformation == null) {
            // The 4 dp radius is converted to pixels once, with the screen density at the first
            // call, and the resulting transformation is reused.
            roundedCornersTransformation = new RoundedCorners(SizeUtils.dp2px(4));
        }
        return roundedCornersTransformation;
    }

    public synchronized static BitmapTransformation getCenterCropTransformation() {
        if (centerCropTransformation == null) {
            centerCropTransformation = new CenterCrop();
        }
        return centerCropTransformation;
    }


    /**
     * frameTimeMicros is in microseconds, so a frame two seconds in is 2_000_000.
     */
    public static RequestOptions createVideoOption(long frameTimeMicros) {
        // OPTION_CLOSEST asks the platform retriever for the frame nearest the requested time,
        // which need not be a sync frame.
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros)
                .set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // pass-through transform that only adds its own disk cache key
        return requestOptions.transform(new BitmapTransformation() {

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // The key bytes are the package name plus a fixed suffix, identical for every
                    // instance and independent of frameTimeMicros.
                    messageDigest.update((Utils.getApp().getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    // If encoding fails, the trace is printed and the digest is left without this
                    // transformation's bytes.
                    e.printStackTrace();
                }
            }

            @Override
            protected Bitmap transform(BitmapPool pool,
                                       Bitmap toTransform,
                                       int outWidth,
                                       int outHeight) {
                // Returns the input bitmap unchanged, so pixels and size stay as decoded.
                return toTransform;
            }
        });
    }

}
