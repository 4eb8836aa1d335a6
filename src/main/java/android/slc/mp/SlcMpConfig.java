package android.slc.mp;

import android.provider.MediaStore;
import android.slc.ml.bean.i.IFileProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picker setup: the pages to show, in the order they were added, and how many items may be picked.
 */
public class SlcMpConfig implements Serializable {
    public static final int MEDIA_TYPE_PHOTO = -2;
    public static final int MEDIA_TYPE_VIDEO = -3;
    public static final int MEDIA_TYPE_AUDIO = -4;

    private final List<Page> pages;
    private final int maxPicker;

    private SlcMpConfig(Builder builder) {
        this.pages = Collections.unmodifiableList(new ArrayList<>(builder.pages));
        this.maxPicker = builder.maxPicker;
    }

    public List<Page> getPages() {
        return pages;
    }

    public int getMaxPicker() {
        return maxPicker;
    }

    /**
     * The query of the page with this media type, null when there is no such page.
     */
    public IFileProperty getFileProperty(int mediaType) {
        for (Page page : pages) {
            if (page.mediaType == mediaType) {
                return page;
            }
        }
        return null;
    }

    /**
     * One picker page. Photo and audio pages filter the files collection by media type, the video
     * page queries the video collection, file pages match the path suffixes.
     */
    public static class Page implements IFileProperty {
        public final int mediaType;
        public final String label;
        private final String[] suffixes;

        Page(int mediaType, String label, String[] suffixes) {
            this.mediaType = mediaType;
            this.label = label;
            this.suffixes = suffixes;
        }

        @Override
        public String createSelection() {
            switch (mediaType) {
                case MEDIA_TYPE_PHOTO:
                case MEDIA_TYPE_AUDIO:
                    return MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.MediaColumns.SIZE + ">0";
                case MEDIA_TYPE_VIDEO:
                    return MediaStore.MediaColumns.SIZE + ">0";
                default:
                    StringBuilder sb = new StringBuilder("(");
                    for (int i = 0; i < suffixes.length; i++) {
                        sb.append(i == 0 ? "" : " OR ").append(MediaStore.MediaColumns.DATA).append(" LIKE ?");
                    }
                    return sb.append(") AND ").append(MediaStore.MediaColumns.SIZE).append(">0").toString();
            }
        }

        @Override
        public String[] createSelectionArgs() {
            switch (mediaType) {
                case MEDIA_TYPE_PHOTO:
                    return new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
                case MEDIA_TYPE_AUDIO:
                    return new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)};
                case MEDIA_TYPE_VIDEO:
                    return null;
                default:
                    String[] args = new String[suffixes.length];
                    for (int i = 0; i < suffixes.length; i++) {
                        args[i] = "%." + suffixes[i];
                    }
                    return args;
            }
        }

        @Override
        public String createSortOrderSql() {
            return MediaStore.MediaColumns.DATE_MODIFIED + " DESC";
        }
    }

    public static class Builder {
        private final List<Page> pages = new ArrayList<>();
        private int maxPicker = 9;

        public Builder loadPhoto() {
            return add(new Page(MEDIA_TYPE_PHOTO, "图片", null));
        }

        public Builder loadAudio() {
            return add(new Page(MEDIA_TYPE_AUDIO, "音频", null));
        }

        public Builder loadVideo() {
            return add(new Page(MEDIA_TYPE_VIDEO, "视频", null));
        }

        /**
         * @param mediaType a positive type of your own, it tags the picked items
         * @param suffixes  extensions without the dot, e.g. "doc", "docx"
         */
        public Builder loadFile(int mediaType, String label, String... suffixes) {
            return add(new Page(mediaType, label, suffixes));
        }

        public Builder setMaxPicker(int maxPicker) {
            this.maxPicker = maxPicker;
            return this;
        }

        private Builder add(Page page) {
            pages.add(page);
            return this;
        }

        public SlcMpConfig build() {
            return new SlcMpConfig(this);
        }
    }
}
