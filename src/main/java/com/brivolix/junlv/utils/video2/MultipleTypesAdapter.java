/*
 * Feeds a banner carousel from a list of DataBean items, choosing for each item between a still
 * image page and a video player page. The banner asks getItemViewType for the type of the real
 * item, onCreateHolder inflates the matching layout and holder, and onBindView loads the item's
 * image URL with Glide, either into the image view or as the poster of the player after giving it
 * the video URL. Any view type other than 2 is treated as an image.
 */
package com.brivolix.junlv.utils.video2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.R;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import cn.jzvd.JzvdStd;

/**
 * 首页 Banner：viewType 1 图片，2 视频（封面取视频首帧）
 */
public class MultipleTypesAdapter extends BannerAdapter<DataBean, RecyclerView.ViewHolder> {
    private static final int TYPE_VIDEO = 2;
    private final Context context;

    public MultipleTypesAdapter(Context context, List<DataBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition maps the banner's adapter position back to an index into the data list
        // before the item's view type is read.
        return getData(getRealPosition(position)).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_VIDEO ? R.layout.banner_video : R.layout.banner_image;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // Forces every page to fill the banner in both directions, replacing whatever size the
        // layout root declared.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return viewType == TYPE_VIDEO ? new VideoHolder(view) : new ImageHolder(view);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, DataBean data, int position, int size) {
        if (holder instanceof VideoHolder) {
            JzvdStd player = ((VideoHolder) holder).player;
            // A recycled holder can be bound to a different item, so the player is set up again
            // with this item's URL on each bind.
            player.setUp(data.getVideoUrl(), "");
            Glide.with(context).load(data.getImageUrl()).into(player.posterImageView);
        } else {
            Glide.with(context).load(data.getImageUrl()).into(((ImageHolder) holder).imageView);
        }
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ImageHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
        }
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        final JzvdStd player;

        VideoHolder(@NonNull View view) {
            super(view);
            player = view.findViewById(R.id.player);
        }
    }
}
