/*
 * Records one entry of a tree navigation stack: the name of the tree level and whether popping it
 * should skip the animation.
 */
package android.slc.extras.component.tree.entity;

import java.io.Serializable;

/**
 * 树导航条目
 */
public class SlcTreeNav implements Serializable {
    private String treeName;
    /**
     * 出栈时不播放动画（连续出栈的中间条目）
     */
    private boolean popNoAnimator;

    public String getTreeName() {
        return treeName;
    }

    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }

    public void setPopNoAnimator(boolean popNoAnimator) {
        this.popNoAnimator = popNoAnimator;
    }
}
