/*
 * Shows the loaded bitmap, then sets the ImageView's height so it keeps the bitmap's aspect ratio
 * at the view's width.
 */
package android.slc.appbase.utils.target;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class AutoHeightViewTarget extends BitmapImageViewTarget {
    public AutoHeightViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        super.onResourceReady(resource, transition);
        int bitmapWidth = resource.getWidth();
        int bitmapHeight = resource.getHeight();
        //计算ImageView的高度 (ImageView宽度 * (加载的图片的高度 / 加载的图片的宽度))
        int viewWidth = view.getLayoutParams().width > 0 ? view.getLayoutParams().width : view.getWidth();
        // Float division keeps the ratio from truncating: 1080 wide with an 800x600 bitmap gives
        // 1080 * 0.75 = 810.
        int imageViewHeight = (int) (viewWidth * ((float) bitmapHeight / (float) bitmapWidth));
        //动态更改ImageView的高度
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = imageViewHeight;
        view.setLayoutParams(layoutParams);
    }
}
