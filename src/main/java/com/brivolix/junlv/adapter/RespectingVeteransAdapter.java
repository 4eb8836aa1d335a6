/*
 * Shows a list of text-and-image posts. Each row gets a title, a cover image, and the shared
 * manager name and avatar from the global config. Rows whose annex type is a video show their
 * first frame plus a play icon, and tapping a row opens a details screen for that post. The
 * adapter reads from the list passed to its constructor and never copies it, so the caller owns
 * that list and must notify the adapter when it changes.
 */
package com.brivolix.junlv.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.PatrioticSentimentDetailsActivity;
import com.brivolix.junlv.bean.ImageTextContentBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;

import java.security.MessageDigest;
import java.util.ArrayList;

public class RespectingVeteransAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<ImageTextContentBean> mList;

    public RespectingVeteransAdapter(Context context, ArrayList<ImageTextContentBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView adds the row itself and fails
        // if the view already has a parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_respecting_veterans, parent, false);
        return new RespectingVeteransAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RespectingVeteransAdapter.ViewHolder mHolder = (RespectingVeteransAdapter.ViewHolder) holder;
        // Positions index the list directly. A null entry binds nothing, so that row keeps
        // whatever its recycled views already show.
        ImageTextContentBean mBean = mList.get(position);
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getTitleContent())) {
                mHolder.tv_titleContent.setText(mBean.getTitleContent());
            }
            // Only annex type "2" is loaded as a video frame, and only when its path is non-empty.
            // Any other non-empty type loads the path directly as an image. An empty type, or a
            // video type with an empty path, clears the cover and hides the play icon.
            if (!TextUtils.isEmpty(mBean.getAnnexType())){
                if (mBean.getAnnexType().equals("2")){
                    if (!TextUtils.isEmpty(mBean.getImage())){
                        mHolder.iv_player.setVisibility(View.VISIBLE);
                        // The stored path is relative and is appended to the configured file base
                        // URL. A frame time of 0 microseconds asks for the frame at the very start
                        // of the video.
                        loadVideoScreenshot(mContext, WholeConfig.configBean.getFileBaseUrl() + mBean.getImage(), mHolder.iv_imageUrl,  0);
                    } else {
                        mHolder.iv_player.setVisibility(View.GONE);
                        Glide.with(mContext).clear(mHolder.iv_imageUrl);
                    }
                }else{
                    mHolder.iv_player.setVisibility(View.GONE);
                    // Non-video annex types are loaded as plain images, using the same
                    // base-URL-plus-path rule as the video branch.
                    Glide.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + mBean.getImage()).into(mHolder.iv_imageUrl);
                }
            } else {
                mHolder.iv_player.setVisibility(View.GONE);
                Glide.with(mContext).clear(mHolder.iv_imageUrl);
            }
            // The manager name and avatar come from the global config, not the row's bean, so
            // every row shows the same values. When no name is configured, a fixed label is used
            // instead.
            if (!TextUtils.isEmpty(WholeConfig.configBean.getManageName())){
                mHolder.tv_manageName.setText(WholeConfig.configBean.getManageName());
            }else{
                mHolder.tv_manageName.setText("猫耳洞官方");
            }
            if (!TextUtils.isEmpty(WholeConfig.configBean.getManageUrl())){
                // The avatar is resized to 400x400 and center-cropped, and the logo is shown if
                // the request fails.
                Picasso.with(mContext)
                        .load(WholeConfig.configBean.getFileBaseUrl() + WholeConfig.configBean.getManageUrl())
                        .error(R.mipmap.logo)
                        .resize(400, 400)
                        .centerCrop()
                        .into(mHolder.iv_head_sculpture);
            }else{
                // With no avatar URL, the logo is loaded through the same resize and crop so both
                // paths give the same look.
                Picasso.with(mContext)
                        .load(R.mipmap.logo)
                        .error(R.mipmap.logo)
                        .resize(400, 400)
                        .centerCrop()
                        .into(mHolder.iv_head_sculpture);
            }
            // The listener is rebuilt on every bind so that it captures the bean for the position
            // being bound, not one from an earlier use of this recycled holder.
            mHolder.ll_product_details.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PatrioticSentimentDetailsActivity.class);
                    // The post goes to the details screen as an extra under the key
                    // "ImageTextContentBean". The cast on the next line requires the adapter's
                    // Context to be an Activity, and request code 1 is the value the caller's
                    // result handler receives back.
                    intent.putExtra("ImageTextContentBean", mBean);
                    ((Activity)mContext).startActivityForResult(intent, 1);
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_product_details;
        private TextView tv_titleContent;
        private ImageView iv_head_sculpture;
        private ImageView iv_imageUrl;
        private ImageView iv_player;
        private TextView tv_manageName;


        public ViewHolder(View view) {
            super(view);
            ll_product_details = (LinearLayout) view.findViewById(R.id.ll_product_details);
            tv_titleContent = (TextView) view.findViewById(R.id.tv_titleContent);
            iv_head_sculpture = (ImageView) view.findViewById(R.id.iv_head_sculpture);
            iv_imageUrl = (ImageView) view.findViewById(R.id.iv_imageUrl);
            iv_player = (ImageView) view.findViewById(R.id.iv_player);
            tv_manageName = (TextView) view.findViewById(R.id.tv_manageName);

        }

    }

    /**
     * Loads a single still frame from a video URL into the ImageView through Glide, taking the
     * frame at the given time in microseconds.
     */
    public static void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        // OPTION_CLOSEST asks the retriever for the frame nearest the requested time, not the
        // nearest sync frame.
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // This transformation returns the bitmap unchanged. Its only effect is to add the bytes
        // below to Glide's cache key.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                try {
                    // Mixes the package name and a fixed suffix into the disk cache key. A failure
                    // to encode is printed and the key simply goes without these bytes.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Glide.with(context).load(uri).apply(requestOptions).into(imageView);
    }
}
