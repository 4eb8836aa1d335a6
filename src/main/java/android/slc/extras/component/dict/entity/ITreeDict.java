/*
 * Describes one entry in a tree of dictionary items. Id, label, value and code must be
 * implemented. Parent, sort, flags, remark and children default to null, so implementers may leave
 * them out.
 */
package android.slc.extras.component.dict.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The self-referencing bound lets getTdChildren return the implementer's own type rather than the
 * bare interface.
 */
public interface ITreeDict<T extends ITreeDict<T>> extends Serializable {
    default String getTdParentId() {
        return null;
    }


    default String getTdParentName() {
        return null;
    }


    String getTdId();


    String getTdDictLabel();


    String getTdDictValue();


    String getTdCode();


    default Integer getTdSort() {
        return null;
    }


    default Integer getTdIsSealed() {
        return null;
    }


    default Integer getTdIsDeleted() {
        return null;
    }


    default String getTdRemark() {
        return null;
    }


    default List<T> getTdChildren() {
        return null;
    }
}
