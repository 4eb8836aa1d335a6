/*
 * Puts a user into the same tree as the departments, always as a leaf, with the nickname as title
 * and the department name as description.
 */
package android.slc.extras.user.entity;

import android.slc.appdb.user.entity.User;
import android.slc.extras.component.tree.entity.SlcTree;

/**
 * 用户信息（树的叶子），含所属部门
 */
public class UserInfo extends User implements SlcTree {
    private SysDept dept;

    public SysDept getDept() {
        return dept;
    }

    @Override
    public String getTId() {
        return String.valueOf(getId());
    }

    @Override
    public String getParentTId() {
        // Hangs the user under its department: deptId 5 gives "5", the same string SysDept.getTId
        // gives for deptId 5, so a user and its department node match.
        return String.valueOf(getDeptId());
    }

    @Override
    public String getTName() {
        return getNickName();
    }

    @Override
    public String getTDescription() {
        return dept == null ? null : dept.getDeptName();
    }

    @Override
    public int getTType() {
        return VALUE_LEAF;
    }

    /**
     * 同一用户（id 相同）视为相等，选中状态据此匹配
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof UserInfo && ((UserInfo) o).getId() == getId();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(getId());
    }
}
