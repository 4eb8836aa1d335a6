/*
 * Groups the contents of one department: its id, the sub-departments listed under it and the users
 * in it.
 */
package android.slc.extras.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 某部门下的子部门与人员
 */
public class DeptAndUser implements Serializable {
    private Long deptId;
    /**
     * Both lists are stored and returned by reference, not copied, so a caller's later edits to a
     * list show through this object.
     */
    private List<SysDept> nodeDeptList;
    private List<UserInfo> userList;

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public List<SysDept> getNodeDeptList() {
        return nodeDeptList;
    }

    public void setNodeDeptList(List<SysDept> nodeDeptList) {
        this.nodeDeptList = nodeDeptList;
    }

    public List<UserInfo> getUserList() {
        return userList;
    }

    public void setUserList(List<UserInfo> userList) {
        this.userList = userList;
    }
}
