/*
 * Builds ListView rows for CommentsBean reviews, each with a user name, comment text, star rating,
 * an optional labelled shop reply and up to five thumbnail images. getView reuses rows through a
 * ViewHolder kept in the view's tag, and looks up view ids by resource name through MResource. The
 * comma-separated image field is split into paths, and each path is prefixed with the file base
 * URL into one LocalMedia list per row. The first five paths go into the thumbnails, and tapping
 * one opens PictureSelector's external preview at that index over the whole list. clearImage
 * resets all five thumbnails before each bind, so a reused row keeps none of a previous comment's
 * images or click handlers.
 */
package com.brivolix.junlv.adapter;

import android.app.Activity;
import android.content.Context;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.CommentsBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.GlideEngine;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.RoundTransform;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends BaseAdapter {

    private ArrayList<CommentsBean> List;
    private Context mContext;
    /**
     * Holds the split image paths of the row most recently bound; it is overwritten on every
     * getView call that has images and only read within that call.
     */
    private String[] UrlImages;


    public CommentsAdapter(Context context, ArrayList<CommentsBean> list) {
        this.mContext = context;
        this.List = list;
    }

    public void setData(ArrayList<CommentsBean> List) {
        this.List = List;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return List.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as a boxed Integer rather than the CommentsBean at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // A null view means nothing can be recycled, so a row is inflated and its child views are
        // looked up once and cached in the holder; otherwise the cached holder is taken from the
        // tag.
        if (view == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the inflater does not apply layout parameters from the
            // row layout's root.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_comments, null);
            holder.mTvUserName = (TextView) view.findViewById(MResource.getIdByName(mContext, "id", "tv_user_name"));
            holder.mTvCommentDetails = (TextView) view.findViewById(MResource.getIdByName(mContext, "id", "tv_comment_details"));
            holder.mLlImage = (LinearLayout) view.findViewById(MResource.getIdByName(mContext, "id", "ll_image"));
            holder.mIvImage1 = (ImageView) view.findViewById(MResource.getIdByName(mContext, "id", "iv_image1"));
            holder.mIvImage2 = (ImageView) view.findViewById(MResource.getIdByName(mContext, "id", "iv_image2"));
            holder.mIvImage3 = (ImageView) view.findViewById(MResource.getIdByName(mContext, "id", "iv_image3"));
            holder.mIvImage4 = (ImageView) view.findViewById(MResource.getIdByName(mContext, "id", "iv_image4"));
            holder.mIvImage5 = (ImageView) view.findViewById(MResource.getIdByName(mContext, "id", "iv_image5"));
            holder.rb_normal = (RatingBar) view.findViewById(MResource.getIdByName(mContext, "id", "rb_normal"));
            holder.ll_shopReply = (LinearLayout) view.findViewById(MResource.getIdByName(mContext, "id", "ll_shopReply"));
            holder.tv_shopReply = (TextView) view.findViewById(MResource.getIdByName(mContext, "id", "tv_shopReply"));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CommentsBean bean = List.get(position);
        // A null entry returns the recycled row unchanged, still showing whatever it last
        // displayed.
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getUserName())) {
                holder.mTvUserName.setText(bean.getUserName());
            } else {
                holder.mTvUserName.setText("");
            }
            if (!TextUtils.isEmpty(bean.getCommentDetails())) {
                holder.mTvCommentDetails.setText(bean.getCommentDetails());
            } else {
                holder.mTvCommentDetails.setText("");
            }


            // The reply block is hidden when there is no reply text, so the label prefix never
            // appears on its own.
            if (!TextUtils.isEmpty(bean.getShopReply())) {
                holder.ll_shopReply.setVisibility(View.VISIBLE);
                holder.tv_shopReply.setText("商家回复：" + bean.getShopReply());
            } else {
                holder.ll_shopReply.setVisibility(View.GONE);
            }
            holder.rb_normal.setRating(bean.getCommentGrade());
            // With no image string the whole strip is hidden, and the thumbnails keep their
            // previous content while out of sight.
            if (!TextUtils.isEmpty(bean.getImage())) {
                holder.mLlImage.setVisibility(View.VISIBLE);
                // Clearing all five first matters because later steps only fill the first N slots;
                // with two paths, slots three to five stay empty and untappable.
                clearImage(holder.mIvImage1);
                clearImage(holder.mIvImage2);
                clearImage(holder.mIvImage3);
                clearImage(holder.mIvImage4);
                clearImage(holder.mIvImage5);
                // String.split drops trailing empty strings, so a.jpg,b.jpg, with a trailing comma
                // gives two paths, and a lone comma gives none.
                UrlImages = bean.getImage().split(",");

                // The preview list holds every path, including any beyond the fifth, so the
                // preview can reach images that have no thumbnail.
                List<LocalMedia> selectList = new ArrayList<>();
                for (int i = 0; i < UrlImages.length; i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(WholeConfig.configBean.getFileBaseUrl() + UrlImages[i]);
                    selectList.add(localMedia);
                }
                // This check is needed because a string made only of commas splits into an empty
                // array; the strip then stays visible with five empty thumbnails.
                if (UrlImages.length > 0) {

                    Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + UrlImages[0]).transform(new RoundTransform(mContext)).into(holder.mIvImage1);
                    // Each handler captures this row's own selectList rather than the shared
                    // UrlImages field, so later binds of other rows do not change what it
                    // previews. mContext must be an Activity for the cast.
                    holder.mIvImage1.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index passed to openExternalPreview matches this thumbnail's
                            // slot, so the preview starts on the tapped image.
                            PictureSelector.create((Activity) mContext)
                                    .themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                                    .isNotPreviewDownload(true)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(0, selectList);
                        }
                    }));

                    // Each further slot is filled only inside the check for the one before, so
                    // thumbnails are filled from the first slot onward without gaps.
                    if (UrlImages.length > 1) {

                        Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + UrlImages[1]).transform(new RoundTransform(mContext)).into(holder.mIvImage2);
                        holder.mIvImage2.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PictureSelector.create((Activity) mContext)
                                        .themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                                        .isNotPreviewDownload(true)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .openExternalPreview(1, selectList);                            }
                        }));

                        if (UrlImages.length > 2) {

                            Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + UrlImages[2]).transform(new RoundTransform(mContext)).into(holder.mIvImage3);
                            holder.mIvImage3.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PictureSelector.create((Activity) mContext)
                                            .themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                                            .isNotPreviewDownload(true)
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .openExternalPreview(2, selectList);                            }
                            }));

                            if (UrlImages.length > 3) {

                                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + UrlImages[3]).transform(new RoundTransform(mContext)).into(holder.mIvImage4);
                                holder.mIvImage4.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PictureSelector.create((Activity) mContext)
                                                .themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                                                .isNotPreviewDownload(true)
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .openExternalPreview(3, selectList);                            }
                                }));

                                if (UrlImages.length > 4) {

                                    // The fifth slot is the last; paths beyond it appear only in
                                    // the preview list.
                                    Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + UrlImages[4]).transform(new RoundTransform(mContext)).into(holder.mIvImage5);
                                    holder.mIvImage5.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PictureSelector.create((Activity) mContext)
                                                    .themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                                                    .isNotPreviewDownload(true)
                                                    .imageEngine(GlideEngine.createGlideEngine())
                                                    .openExternalPreview(4, selectList);                            }
                                    }));
                                }
                            }
                        }
                    }
                }
            } else {
                holder.mLlImage.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Cancels any pending Picasso load so it cannot land later, empties the image and drops its
     * click handler.
     */
    private void clearImage(ImageView imageView) {
        Picasso.with(mContext).cancelRequest(imageView);
        imageView.setImageDrawable(null);
        imageView.setOnClickListener(null);
    }

    /**
     * Caches the row's child views so getView does not look them up again when the row is reused.
     */
    class ViewHolder {
        public TextView mTvUserName;
        public TextView mTvCommentDetails;
        public ImageView mIvImage1;
        public ImageView mIvImage2;
        public ImageView mIvImage3;
        public ImageView mIvImage4;
        public ImageView mIvImage5;
        public LinearLayout mLlImage;
        public RatingBar rb_normal;
        public LinearLayout ll_shopReply;
        public TextView tv_shopReply;

    }

}
