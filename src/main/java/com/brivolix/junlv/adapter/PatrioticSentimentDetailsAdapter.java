/*
 * Shows the attachments of one detail item (ImageTextContentDetailsBean.appImageAnnexEntities) as
 * tiles. A video tile shows a frame with a play icon on a black background, and a picture tile
 * shows the image on white. Each bound tile's height is derived from WholeConfig.mScreenWidth.
 * Tapping a tile hands the whole attachment list and the tile's position to
 * Tools.startPhotoViewActivity. Video frames share one RequestOptions per frame number, cached in
 * videoScreenRequestOptions. The list is set only in the constructor.
 */
package com.brivolix.junlv.adapter;

import android.app.Activity;
import android.content.Context;
import android.slc.appbase.utils.GlideUtils;
import android.slc.appbase.utils.SlcOnClickListenerProxy;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivolix.junlv.R;
import com.brivolix.junlv.bean.ImageTextContentDetailsBean;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.utils.DensityUtil;
import com.brivolix.junlv.utils.MResource;
import com.brivolix.junlv.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 爱国热心详情
 */
public class PatrioticSentimentDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ImageTextContentDetailsBean.appImageAnnexEntities> mList;
    private final Context mContext ;

    /**
     * mContext must be an Activity, because the tap handler casts it to Activity.
     */
    public PatrioticSentimentDetailsAdapter(ArrayList<ImageTextContentDetailsBean.appImageAnnexEntities> mList, Context mContext) {
        this.mContext = mContext;
        this.mList = mList;
    }
    /**
     * Keyed by frame number. Only key 0 is used, so at most one entry is shared by all video
     * tiles.
     */
    private Map<Integer, RequestOptions> videoScreenRequestOptions = new HashMap<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.adapter_patriotic_sentiment_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final ImageTextContentDetailsBean.appImageAnnexEntities mBean = mList.get(position);
        // Rows whose bean is null or whose type is empty get the cover cleared and no play icon;
        // their height, background and tap are left as bound before.
        if (mBean!=null && !TextUtils.isEmpty(mBean.getAnnexType())){
                if (mBean.getAnnexType().equals("2")){  //视频
                    if (!TextUtils.isEmpty(mBean.getImage())){
                        viewHolder.iv_player.setVisibility(View.VISIBLE);

                        ViewGroup.LayoutParams para = viewHolder.rl_rotation_chart_height.getLayoutParams();
                        // The height is a third of the screen width minus 15dp in pixels, using
                        // integer division. For example, a width of 1080 with dip2px returning 45
                        // gives 360 - 45 = 315 px, and a width of 1000 gives 333 before the
                        // subtraction.
                        para.height = WholeConfig.mScreenWidth/3 - DensityUtil.dip2px(mContext,15);
                        viewHolder.rl_rotation_chart_height.setLayoutParams(para);
                        // The color resource is looked up by name through MResource. Video tiles
                        // use "b_black" behind the frame, while picture tiles use "b_white".
                        viewHolder.rl_rotation_chart_height.setBackgroundColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "b_black")));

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
                        // A video entry with no path hides the play icon and cancels any pending
                        // load. It still receives the tap listener below, but its height and
                        // background are not set here.
                        viewHolder.iv_player.setVisibility(View.GONE);
                        Glide.with(mContext).clear(viewHolder.iv_imageUrl);
                    }
                }else { //图片
                    viewHolder.iv_player.setVisibility(View.GONE);

                    ViewGroup.LayoutParams para = viewHolder.rl_rotation_chart_height.getLayoutParams();
                    para.height = WholeConfig.mScreenWidth/3 - DensityUtil.dip2px(mContext,15);
                    viewHolder.rl_rotation_chart_height.setLayoutParams(para);
                    viewHolder.rl_rotation_chart_height.setBackgroundColor(mContext.getResources().getColor(MResource.getIdByName(mContext, "color", "b_white")));

                    Glide.with(mContext)
                            .load(WholeConfig.configBean.getFileBaseUrl() + mBean.getImage())
                            .into(viewHolder.iv_imageUrl);
                }
                // position is captured at bind time. The tap opens the photo viewer at that index
                // over the whole attachment list, which includes video entries.
                viewHolder.rl_rotation_chart_height.setOnClickListener(new SlcOnClickListenerProxy(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Tools.startPhotoViewActivity(((Activity)mContext), mList, position);
                    }
                }));
        }else {
            viewHolder.iv_player.setVisibility(View.GONE);
            Glide.with(mContext).clear(viewHolder.iv_imageUrl);
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_rotation_chart_height;
        private ImageView iv_imageUrl;
        private ImageView iv_player;
        public ViewHolder(View view) {
            super(view);
            iv_imageUrl = (ImageView) view.findViewById(R.id.iv_imageUrl);
            rl_rotation_chart_height = (RelativeLayout) view.findViewById(R.id.rl_rotation_chart_height);
            iv_player = (ImageView) view.findViewById(R.id.iv_player);
        }
    }
}
