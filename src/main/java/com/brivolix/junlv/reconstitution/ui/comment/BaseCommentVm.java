/*
 * Base view model for a comment screen: it owns one list box, binds it to a content id, starts
 * loading, and leaves posting a comment to subclasses.
 */
package com.brivolix.junlv.reconstitution.ui.comment;

import android.app.Application;
import android.slc.appbase.vm.AppBaseViewModel;

import androidx.annotation.NonNull;

public abstract class BaseCommentVm extends AppBaseViewModel {
    /**
     * Assigned while the base constructor runs, so getCommentViewVmBox executes before any
     * subclass field is set and must not rely on one.
     */
    public BaseCommentVmBox baseCommentVmBox = getCommentViewVmBox();

    public BaseCommentVm(@NonNull Application application) {
        super(application);
    }

    public void initVm(Integer contentId) {
        registerVmBox(baseCommentVmBox);
        baseCommentVmBox.setContentId(contentId);
        baseCommentVmBox.refresh();

    }

    protected abstract BaseCommentVmBox getCommentViewVmBox();

    public abstract void comment(String content);


}
