/*
 * A serializable notification detail entry that exposes only its title through getTitle.
 */
package android.slc.sys.entity;

import java.io.Serializable;

/**
 * 系统通知详情条目
 */
public class SystemNotifySpecific implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
