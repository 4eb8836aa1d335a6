/*
 * Binds a list of ImageTextContentBean items into RecyclerView rows that show a title, a cover and
 * a manager name, and opens PatrioticSentimentDetailsActivity when a row is tapped. setData swaps
 * the whole list and redraws the rows. getItemCount and onBindViewHolder both read that same list,
 * so it must never be null. Covers are loaded with Glide from WholeConfig.configBean's file base
 * URL joined to the bean's image path. Video items go through the static loadVideoScreenshot,
 * which asks Glide for one still frame of the video rather than a picture.
 */
package com.brivolix.junlv.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.PatrioticSentimentDetailsActivity;
import com.brivolix.junlv.bean.ImageTextContentBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;

import java.security.MessageDigest;
import java.util.ArrayList;

public class PatrioticSentiment1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ImageTextContentBean> mList;
    private Context mContext;
    /**
     * mContext must be an Activity, because it inflates rows, starts Glide requests and is cast to
     * Activity when a row is tapped.
     */
    public PatrioticSentiment1Adapter(Context mContext, ArrayList<ImageTextContentBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Only the reference is swapped, so the caller's list becomes the backing list.
     * notifyDataSetChanged then rebinds every visible row from it.
     */
    public void setData(ArrayList<ImageTextContentBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself. viewType is ignored,
        // so every row uses one layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_patriotic_sentiment1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null entry skips all binding, so a recycled holder keeps whatever it showed for its
        // previous item.
        final ImageTextContentBean mBean = mList.get(position);
        if (mBean!=null){
            // An empty title writes "" so that text from the row's earlier item does not linger.
            if (!TextUtils.isEmpty(mBean.getTitleContent())){
                viewHolder.tv_titleContent.setText(mBean.getTitleContent());
            }else {
                viewHolder.tv_titleContent.setText("");
            }
            // Annex type "2" is shown as a video, with the play icon over a frame grab. Any other
            // non-empty type loads as a plain picture. An empty type clears the cover and hides the
            // play icon.
            if (!TextUtils.isEmpty(mBean.getAnnexType())){
                if (mBean.getAnnexType().equals("2")){  //视频
                    if (!TextUtils.isEmpty(mBean.getImage())){
                        viewHolder.iv_player.setVisibility(View.VISIBLE);
                        // A frame time of 0 asks for the frame at the very start of the video. The
                        // URL is the base URL string with the image path appended directly, with
                        // no separator added.
                        loadVideoScreenshot(mContext, WholeConfig.configBean.getFileBaseUrl() + mBean.getImage(),
                                viewHolder.iv_imageUrl, 0);
                    }else {
                        viewHolder.iv_player.setVisibility(View.GONE);
                        // clear cancels any pending Glide request on this recycled ImageView, so a
                        // late result for an earlier item cannot land here. The next line then
                        // blanks the view.
                        Glide.with(mContext).clear(viewHolder.iv_imageUrl);
                        viewHolder.iv_imageUrl.setImageDrawable(null);
                    }
                }else { //图片
                    viewHolder.iv_player.setVisibility(View.GONE);
                    // The picture branch does not check the path for emptiness, so the load uses
                    // the base URL plus whatever getImage returns.
                    Glide.with(mContext)
                            .load(WholeConfig.configBean.getFileBaseUrl() + mBean.getImage())
                            .into(viewHolder.iv_imageUrl);
                }
            }else {
                viewHolder.iv_player.setVisibility(View.GONE);
                Glide.with(mContext).clear(viewHolder.iv_imageUrl);
                viewHolder.iv_imageUrl.setImageDrawable(null);
            }

            // The name comes from global config, not from the bean, so every row shows the same
            // name. The fixed fallback text is used when config has none.
            if (!TextUtils.isEmpty(WholeConfig.configBean.getManageName())){
                viewHolder.tv_manageName.setText(WholeConfig.configBean.getManageName());
            }else {
                viewHolder.tv_manageName.setText("猫耳洞官方");
            }
            viewHolder.ll_product_details.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean travels under the key "ImageTextContentBean". The result comes back
                    // to the Activity's onActivityResult with request code 1.
                    Intent intent = new Intent(mContext, PatrioticSentimentDetailsActivity.class);
                    intent.putExtra("ImageTextContentBean", mBean);
                    ((Activity)mContext).startActivityForResult(intent,1);
                }
            }));

        }
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor or to setData was null.
        return mList.size();
    }

    /**
     * Keeps the child views found once per inflated row, so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_product_details;
        private TextView tv_titleContent;
        private RelativeLayout rl_rotation_chart_height;
        private ImageView iv_imageUrl;
        private TextView tv_manageName;
        private ImageView iv_player;

        public ViewHolder(View view) {
            super(view);
            ll_product_details = (LinearLayout) view.findViewById(R.id.ll_product_details);
            tv_titleContent = (TextView) view.findViewById(R.id.tv_titleContent);
            iv_imageUrl = (ImageView) view.findViewById(R.id.iv_imageUrl);
            rl_rotation_chart_height = (RelativeLayout) view.findViewById(R.id.rl_rotation_chart_height);
            tv_manageName = (TextView) view.findViewById(R.id.tv_manageName);
            iv_player = (ImageView) view.findViewById(R.id.iv_player);
        }
    }

    /**
     * Loads one video frame into imageView as a still image. frameOf takes the time in
     * microseconds, so 0 is the start and 2000000 would be two seconds in. The FRAME_OPTION value
     * controls how Glide's VideoDecoder chooses a frame relative to that time.
     */
    public static void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {
        // 取视频指定时间的一帧作为封面
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(VideoDecoder.FRAME_OPTION, 3);
        // The transform returns the decoded frame unchanged, so its only effect is the part it
        // adds to the disk-cache key.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
                return bitmap;
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                try {
                    // The key bytes are the package name plus "RotateTransform", so they are
                    // identical on every call and cached frames can be found again. If getBytes
                    // throws, the exception is printed and this part is left out of the key.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Glide.with(context) ties the request to the lifecycle of that context.
        Glide.with(context)
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }
}
