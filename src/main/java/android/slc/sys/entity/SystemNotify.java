package android.slc.sys.entity;

import java.io.Serializable;

/**
 * 系统通知（列表项）
 */
public class SystemNotify implements Serializable {
    private String id;
    private String title;
    private String content;
    /**
     * 0 未读，1 已读
     */
    private int status;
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

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
