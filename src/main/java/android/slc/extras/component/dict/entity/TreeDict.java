/*
 * Holds one node of a server-side tree dictionary and exposes it through the ITreeDict getters,
 * each mapped to the matching field. Children are nodes of the same type, so a whole tree nests
 * through getTdChildren.
 */
package android.slc.extras.component.dict.entity;

import java.util.List;

/**
 * 服务端字典项（树形），dictKey 为字典值，dictValue 为显示名称
 */
public class TreeDict implements ITreeDict<TreeDict> {
    private String id;
    private String parentId;
    private String code;
    private String dictKey;
    private String dictValue;
    private Integer sort;
    /**
     * Returned as is by getTdChildren, so changes to that list change this node.
     */
    private List<TreeDict> children;

    @Override
    public String getTdId() {
        return id;
    }

    @Override
    public String getTdParentId() {
        return parentId;
    }

    @Override
    public String getTdDictLabel() {
        return dictValue;
    }

    @Override
    public String getTdDictValue() {
        return dictKey;
    }

    @Override
    public String getTdCode() {
        return code;
    }

    @Override
    public Integer getTdSort() {
        return sort;
    }

    @Override
    public List<TreeDict> getTdChildren() {
        return children;
    }
}
