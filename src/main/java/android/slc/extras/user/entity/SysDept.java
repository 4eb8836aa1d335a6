/*
 * Represents a department as a tree node: ids become strings for the SlcTree contract, the name is
 * the node title, the leader is its description, and identity rests on deptId alone.
 */
package android.slc.extras.user.entity;

import android.slc.extras.component.tree.entity.SlcTree;

import java.util.Objects;

/**
 * 部门（树节点）
 */
public class SysDept implements SlcTree {
    private Long deptId;
    private Long parentId;
    private String deptName;
    /**
     * 负责人
     */
    private String leader;

    public Long getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    @Override
    public String getTId() {
        // A null id stays null rather than becoming the text "null"; otherwise 12L gives "12".
        return deptId == null ? null : String.valueOf(deptId);
    }

    @Override
    public String getParentTId() {
        return parentId == null ? null : String.valueOf(parentId);
    }

    @Override
    public String getTName() {
        return deptName;
    }

    @Override
    public String getTDescription() {
        return leader;
    }

    /**
     * 同一部门（deptId 相同）视为相等，选中状态据此匹配
     */
    @Override
    public boolean equals(Object o) {
        // Two departments whose ids are both null also count as equal, and hashCode agrees with
        // this.
        return o instanceof SysDept && Objects.equals(deptId, ((SysDept) o).deptId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(deptId);
    }
}
