/*
 * Maps a file extension to an integer media type by testing it against fixed groups of lowercase
 * extensions; no match, or null, gives -5.
 */
package android.slc.extras.component.attchment.utils;

/**
 * 附件类型：扩展名分组与媒体类型标识<br/>
 * -2 图片，-3 视频，-4 音频，1 Word，2 Excel，3 Ppt，4 Pdf，5 压缩包，-5 未知
 */
public class AttachmentUtils {
    public static final String TYPE_NAME_COMPRESSION = "压缩包";

    public static final String[] Word = {"doc", "docx"};
    public static final String[] Excel = {"xls", "xlsx"};
    public static final String[] Ppt = {"ppt", "pptx"};
    public static final String[] Pdf = {"pdf"};
    public static final String[] Compression = {"zip", "rar", "7z", "tar", "gz"};
    /**
     * Unlike the document groups above, the media groups are private and used only for the lookup.
     */
    private static final String[] Image = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    private static final String[] Video = {"mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv"};
    private static final String[] Audio = {"mp3", "wav", "aac", "amr", "flac", "ogg", "m4a"};

    /**
     * 扩展名（不区分大小写）转媒体类型
     */
    public static int expandName2MediaType(String expandName) {
        // Null returns -5 without any check.
        if (expandName != null) {
            // Case is folded, so "JPG" becomes "jpg" and returns -2.
            String ext = expandName.toLowerCase();
            // No extension appears in two groups, so the order of checks does not change the
            // result.
            if (contains(Image, ext)) return -2;
            if (contains(Video, ext)) return -3;
            if (contains(Audio, ext)) return -4;
            if (contains(Word, ext)) return 1;
            if (contains(Excel, ext)) return 2;
            if (contains(Ppt, ext)) return 3;
            if (contains(Pdf, ext)) return 4;
            if (contains(Compression, ext)) return 5;
        }
        return -5;
    }

    private static boolean contains(String[] group, String ext) {
        for (String s : group) {
            // Exact match only: ".pdf" with its dot, or "pdf " with a space, matches nothing and
            // gives -5.
            if (s.equals(ext)) return true;
        }
        return false;
    }
}
