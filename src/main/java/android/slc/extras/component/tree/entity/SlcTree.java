/*
 * Describes a node in a tree: an id, an optional parent id, a name, an optional description, and a
 * type flag that tells a branch from a leaf.
 */
package android.slc.extras.component.tree.entity;

import androidx.annotation.Nullable;

import java.io.Serializable;

public interface SlcTree extends Serializable {
    String getTId();

    @Nullable
    String getParentTId();

    String getTName();

    @Nullable
    String getTDescription();

    public final static int VALUE_TREE = 0;
    public final static int VALUE_LEAF = 1;

    /**
     * Defaults to VALUE_TREE, so only leaf implementations need to override this, returning
     * VALUE_LEAF.
     */
    public default int getTType() {
        return VALUE_TREE;
    }
}
