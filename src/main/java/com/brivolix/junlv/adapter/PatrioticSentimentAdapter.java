/*
 * Binds ImageTextContentBean items into feed rows. Each row shows a title, a cover, like, comment
 * and share counts, a favourite label, and the manager's name and avatar taken from
 * WholeConfig.configBean. Video covers reuse one RequestOptions per frame number, cached in
 * videoScreenRequestOptions, while pictures and avatars use GlideUtils option presets. A tap opens
 * PatrioticSentimentDetailsActivity through the hosting Fragment, so the result returns to that
 * Fragment's onActivityResult. setData swaps the backing list and redraws the rows.
 */
package com.brivolix.junlv.adapter;

import android.content.Context;
import android.content.Intent;
import android.slc.appbase.utils.GlideUtils;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.PatrioticSentimentDetailsActivity;
import com.brivolix.junlv.bean.ImageTextContentBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 爱国情怀列表
 */
public class PatrioticSentimentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ImageTextContentBean> mList;
    private final Context mContext;

    private Fragment mFragment;
    /**
     * mContext inflates rows and drives Glide. mFragment is used only to launch the detail screen,
     * so it must be non-null by the time a row is tapped.
     */
    public PatrioticSentimentAdapter(Context mContext, ArrayList<ImageTextContentBean> mList,Fragment mFragment) {
        this.mContext = mContext;
        this.mList = mList;
        this.mFragment = mFragment;
    }

    public void setData(ArrayList<ImageTextContentBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * The map is keyed by frame number. Only key 0 is used here, so it holds at most one entry,
     * which all video rows share for the adapter's lifetime.
     */
    private Map<Integer, RequestOptions> videoScreenRequestOptions = new HashMap<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_patriotic_sentiment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null entry skips all binding, leaving the recycled holder's earlier content in place.
        final ImageTextContentBean mBean = mList.get(position);
        if (mBean!=null){
            if (!TextUtils.isEmpty(mBean.getTitleContent())){
                viewHolder.tv_titleContent.setText(mBean.getTitleContent());
            }else {
                viewHolder.tv_titleContent.setText("");
            }

            // Annex type "2" is a video and gets the play icon. Any other non-empty type is a
            // picture. An empty type clears the cover and hides the play icon.
            if (!TextUtils.isEmpty(mBean.getAnnexType())){
                if (mBean.getAnnexType().equals("2")){  //视频
                    if (!TextUtils.isEmpty(mBean.getImage())){
                        viewHolder.iv_player.setVisibility(View.VISIBLE);

                        String imageUrl   = WholeConfig.configBean.getFileBaseUrl() + mBean.getImage();
                        // 同一帧的封面选项只创建一次，之后复用
                        int screenNo=  0;
                        RequestOptions videoScreenRequestOption = videoScreenRequestOptions.get(screenNo);
                        if (videoScreenRequestOption == null) {
                            videoScreenRequestOption = GlideUtils.createVideoOption(screenNo);
                            videoScreenRequestOptions.put(screenNo, videoScreenRequestOption);
                        }
                        Glide.with(mContext).load(imageUrl).apply(videoScreenRequestOption).into(viewHolder.iv_imageUrl);
                    }else {
                        viewHolder.iv_player.setVisibility(View.GONE);
                        Glide.with(mContext).clear(viewHolder.iv_imageUrl);
                    }
                }else { //图片
                    viewHolder.iv_player.setVisibility(View.GONE);
                    // Pictures use GlideUtils.getCenterCropOptions(). The image path is appended
                    // to the base URL without an emptiness check.
                    Glide.with(mContext)
                            .load(WholeConfig.configBean.getFileBaseUrl() + mBean.getImage())
                            .apply(GlideUtils.getCenterCropOptions())
                            .into(viewHolder.iv_imageUrl);
                }
            }else {
                viewHolder.iv_player.setVisibility(View.GONE);
                Glide.with(mContext).clear(viewHolder.iv_imageUrl);
            }

            // Counts are strings shown as they arrive, and an empty value becomes "0". For
            // example, a comment value of "12" shows "12", while "" or null shows "0".
            if (!TextUtils.isEmpty(mBean.getContentLike())){
                viewHolder.tv_contentLike.setText(mBean.getContentLike());
            }else {
                viewHolder.tv_contentLike.setText("0");
            }

            if (!TextUtils.isEmpty(mBean.getComment())){
                viewHolder.tv_comment.setText(mBean.getComment());
            }else {
                viewHolder.tv_comment.setText("0");
            }

            if (!TextUtils.isEmpty(mBean.getShare())){
                viewHolder.tv_share.setText(mBean.getShare());
            }else {
                viewHolder.tv_share.setText("0");
            }

            // The manager name comes from config and is the same on every row, with fixed text as
            // the fallback.
            if (!TextUtils.isEmpty(WholeConfig.configBean.getManageName())){
                viewHolder.tv_manageName.setText(WholeConfig.configBean.getManageName());
            }else {
                viewHolder.tv_manageName.setText("猫耳洞官方");
            }

            if (mBean.getUserLikeRecord() == 1){
                viewHolder.tv_content_status.setText("收藏");
            }else {
                viewHolder.tv_content_status.setText("收藏");
            }

            // The avatar is the manager URL from config joined to the base URL. When that URL is
            // empty, the bundled logo is used instead, and both cases get
            // GlideUtils.getCircleCropOptions().
            if (!TextUtils.isEmpty(WholeConfig.configBean.getManageUrl())){
                Glide.with(mContext)
                        .load(WholeConfig.configBean.getFileBaseUrl() + WholeConfig.configBean.getManageUrl())
                        .apply(GlideUtils.getCircleCropOptions())
                        .into(viewHolder.iv_head_sculpture);
            }else {
                Glide.with(mContext)
                        .load(R.mipmap.logo)
                        .apply(GlideUtils.getCircleCropOptions())
                        .into(viewHolder.iv_head_sculpture);
            }

            viewHolder.ll_product_details.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean goes under the key "ImageTextContentBean", and the Fragment starts
                    // the screen with request code 1.
                    Intent intent = new Intent(mContext,PatrioticSentimentDetailsActivity.class);
                    intent.putExtra("ImageTextContentBean",mBean);
                    mFragment.startActivityForResult(intent,1);
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the current list is null.
        return mList.size();
    }

    /**
     * Caches the row's child views so that binding does not repeat the lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_product_details;
        private TextView tv_titleContent;
        private ImageView iv_imageUrl;
        private TextView tv_content_status;
        private ImageView iv_head_sculpture;
        private TextView tv_contentLike;
        private TextView tv_comment;
        private TextView tv_share;
        private ImageView iv_player;
        private TextView tv_manageName;

        public ViewHolder(View view) {
            super(view);
            ll_product_details = (LinearLayout) view.findViewById(R.id.ll_product_details);
            tv_titleContent = (TextView) view.findViewById(R.id.tv_titleContent);
            iv_head_sculpture = (ImageView) view.findViewById(R.id.iv_head_sculpture);
            iv_imageUrl = (ImageView) view.findViewById(R.id.iv_imageUrl);
            tv_content_status = (TextView) view.findViewById(R.id.tv_content_status);
            tv_contentLike = (TextView) view.findViewById(R.id.tv_contentLike);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            tv_share = (TextView) view.findViewById(R.id.tv_share);
            iv_player = (ImageView) view.findViewById(R.id.iv_player);
            tv_manageName = (TextView) view.findViewById(R.id.tv_manageName);
            tv_manageName = (TextView) view.findViewById(R.id.tv_manageName);
        }
    }
}
