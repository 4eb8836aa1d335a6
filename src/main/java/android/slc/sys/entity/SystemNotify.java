/*
 * A serializable notification list item that carries only an id, read through getId.
 */
package android.slc.sys.entity;

import java.io.Serializable;

/**
 * 系统通知（列表项）
 */
public class SystemNotify implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
