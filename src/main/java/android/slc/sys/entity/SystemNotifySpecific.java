package android.slc.sys.entity;

import java.io.Serializable;

/**
 * 系统通知详情条目
 */
public class SystemNotifySpecific implements Serializable {
    private String id;
    private String title;
    private String content;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
