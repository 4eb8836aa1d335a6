/*
 * An immutable carousel item holding an image address, a video address and a view type.
 */
package com.brivolix.junlv.utils.video2;

/**
 * 轮播项：图片地址（视频时为取封面帧的地址）、视频地址、标题（未显示）、类型
 */
public class DataBean {
    /**
     * For video items, this is the address the cover frame is taken from.
     */
    private final String imageUrl;
    private final String videoUrl;
    /**
     * Used by the carousel to choose the item layout.
     */
    private final int viewType;

    public DataBean(String imageUrl, String videoUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.viewType = viewType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getViewType() {
        return viewType;
    }
}
