/*
 * Shows feedback entries in a ListView with the user name, the content text and up to five image
 * thumbnails, each of which opens a full-screen preview of the entry's images. getView inflates a
 * row only when none is recycled, finds its views through ids from MResource.getIdByName, and
 * keeps them in a ViewHolder tag. Image paths come from the entry's comma-separated picUrls, each
 * prefixed with the file base URL from WholeConfig.configBean. Picasso loads them with a
 * RoundTransform, and PictureSelector previews them with a Glide engine. setData swaps the list
 * and calls notifyDataSetChanged.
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
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.ListFeedbackBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.GlideEngine;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.RoundTransform;

import java.util.ArrayList;
import java.util.List;

/*
 * 功能：意见反馈适配器
 */
public class FeedbackAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Public and held by reference, so code outside the adapter can reach it; getCount and getView
     * read it directly.
     */
    public ArrayList<ListFeedbackBean> mList;
    /**
     * An instance field rewritten by each getView call for a row with pictures. The click
     * listeners never read it, because each one captures its row's own selectList and a fixed
     * index.
     */
    private String[] UrlImages;

    public FeedbackAdapter(Context mContext, ArrayList<ListFeedbackBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setData(ArrayList<ListFeedbackBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mviewHolder;
        if (convertView == null) {
            // Inflated without a parent; the views are looked up once here and reused through the
            // tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_feedback, null);
            mviewHolder = new ViewHolder();
            mviewHolder.tv_user_name = (TextView) convertView.findViewById(MResource.getIdByName(mContext, "id", "tv_user_name"));
            mviewHolder.ll_image = (LinearLayout) convertView.findViewById(MResource.getIdByName(mContext, "id", "ll_image"));
            mviewHolder.iv_image1 = (ImageView) convertView.findViewById(MResource.getIdByName(mContext, "id", "iv_image1"));
            mviewHolder.iv_image2 = (ImageView) convertView.findViewById(MResource.getIdByName(mContext, "id", "iv_image2"));
            mviewHolder.iv_image3 = (ImageView) convertView.findViewById(MResource.getIdByName(mContext, "id", "iv_image3"));
            mviewHolder.iv_image4 = (ImageView) convertView.findViewById(MResource.getIdByName(mContext, "id", "iv_image4"));
            mviewHolder.iv_image5 = (ImageView) convertView.findViewById(MResource.getIdByName(mContext, "id", "iv_image5"));
            mviewHolder.tv_comment_details = (TextView) convertView.findViewById(MResource.getIdByName(mContext, "id", "tv_comment_details"));
            convertView.setTag(mviewHolder);
        } else {
            mviewHolder = (ViewHolder) convertView.getTag();
        }
        ListFeedbackBean mBean = mList.get(position);
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.getUsername())) {
                mviewHolder.tv_user_name.setText(mBean.getUsername());
            } else {
                mviewHolder.tv_user_name.setText("");
            }
            if (!TextUtils.isEmpty(mBean.getContent())) {
                mviewHolder.tv_comment_details.setText(mBean.getContent());
            } else {
                mviewHolder.tv_comment_details.setText("");
            }
            if (!TextUtils.isEmpty(mBean.getPicUrls())) {
                mviewHolder.ll_image.setVisibility(View.VISIBLE);
                // split drops trailing empty strings, so "a.jpg,b.jpg," gives two paths, and a
                // value made only of commas gives none, which leaves the image row visible but
                // with every thumbnail cleared.
                UrlImages = mBean.getPicUrls().split(",");
                // Every path goes into this list, not only the first five, so the preview opened
                // from any thumbnail receives the entry's full image list.
                List<LocalMedia> selectList = new ArrayList<>();
                for (int i = 0; i < UrlImages.length; i++) {
                    LocalMedia mLocalMedia = new LocalMedia();
                    mLocalMedia.setPath(WholeConfig.configBean.getFileBaseUrl() + UrlImages[i]);
                    selectList.add(mLocalMedia);
                }
                // A recycled row may still hold thumbnails, listeners or pending loads from
                // another entry. Clearing all five first means an entry with two images shows
                // exactly two, and a late download for the old entry cannot land in this row.
                clearThumb(mviewHolder.iv_image1);
                clearThumb(mviewHolder.iv_image2);
                clearThumb(mviewHolder.iv_image3);
                clearThumb(mviewHolder.iv_image4);
                clearThumb(mviewHolder.iv_image5);
                // The nested checks load thumbnail i only when at least i+1 paths exist, so three
                // paths fill slots one to three. Paths after the fifth get no thumbnail but stay
                // in selectList.
                if (UrlImages.length > 0) {
                    Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + UrlImages[0]).transform(new RoundTransform(mContext)).into(mviewHolder.iv_image1);
                    mviewHolder.iv_image1.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each thumbnail opens the preview at its own index in selectList, so
                            // tapping the third one starts at the third image. The cast requires
                            // mContext to be an Activity.
                            PictureSelector.create((Activity) mContext)
                                    .themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                                    .isNotPreviewDownload(true)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(0, selectList);
                        }
                    }));
                    if (UrlImages.length > 1) {
                        Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + UrlImages[1]).transform(new RoundTransform(mContext)).into(mviewHolder.iv_image2);
                        mviewHolder.iv_image2.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PictureSelector.create((Activity) mContext)
                                        .themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                                        .isNotPreviewDownload(true)
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .openExternalPreview(1, selectList);
                            }
                        }));
                        if (UrlImages.length > 2) {
                            Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + UrlImages[2]).transform(new RoundTransform(mContext)).into(mviewHolder.iv_image3);
                            mviewHolder.iv_image3.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PictureSelector.create((Activity) mContext)
                                            .themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                                            .isNotPreviewDownload(true)
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .openExternalPreview(2, selectList);
                                }
                            }));
                            if (UrlImages.length > 3) {
                                Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + UrlImages[3]).transform(new RoundTransform(mContext)).into(mviewHolder.iv_image4);
                                mviewHolder.iv_image4.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PictureSelector.create((Activity) mContext)
                                                .themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                                                .isNotPreviewDownload(true)
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .openExternalPreview(3, selectList);
                                    }
                                }));
                                if (UrlImages.length > 4) {
                                    Picasso.with(mContext).load(WholeConfig.configBean.getFileBaseUrl() + UrlImages[4]).transform(new RoundTransform(mContext)).into(mviewHolder.iv_image5);
                                    mviewHolder.iv_image5.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PictureSelector.create((Activity) mContext)
                                                    .themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                                                    .isNotPreviewDownload(true)
                                                    .imageEngine(GlideEngine.createGlideEngine())
                                                    .openExternalPreview(4, selectList);
                                        }
                                    }));
                                }
                            }
                        }
                    }
                }
            } else {
                // With no pictures, the image row is hidden. Its thumbnails are cleared the next
                // time this view binds an entry that has pictures.
                mviewHolder.ll_image.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Cancels any Picasso request still bound to the view, then removes the shown image and the
     * tap listener, so the slot stays empty and inert until it is filled again.
     */
    private void clearThumb(ImageView iv) {
        Picasso.with(mContext).cancelRequest(iv);
        iv.setImageDrawable(null);
        iv.setOnClickListener(null);
    }

    /**
     * The fields are filled in getView right after inflation and reused through the view tag.
     */
    class ViewHolder {
        public TextView tv_user_name;
        public LinearLayout ll_image;
        public ImageView iv_image1;
        public ImageView iv_image2;
        public ImageView iv_image3;
        public ImageView iv_image4;
        public ImageView iv_image5;
        public TextView tv_comment_details;
    }

}
