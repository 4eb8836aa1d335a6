/*
 * Shows a comment list for one piece of content whose id arrives in the launching intent, with the
 * subclass choosing the view model type. In onBindView, the view delegate is bound to the view
 * model's list box. In onBindViewLater, the id goes to initVm, which stores it on that same box
 * and starts the first load. New comments are typed into a dialog and passed to the view model's
 * comment method.
 */
package com.brivolix.junlv.reconstitution.ui.comment;

import android.app.Dialog;
import android.os.Bundle;
import android.slc.appbase.utils.AppIntentUtils;

import com.brivolix.junlv.R;
import com.brivolix.junlv.databinding.BizActivityBaseCommentBinding;
import com.brivolix.junlv.reconstitution.ui.AppMvvmBaseMyToolBarActivity;
import com.brivolix.junlv.reconstitution.ui.utils.CommentDialog;

public class BaseCommentActivity<V extends BizActivityBaseCommentBinding, VM extends BaseCommentVm> extends AppMvvmBaseMyToolBarActivity<V, VM> {

    @Override
    public Object setContentView() {
        return R.layout.biz_activity_base_comment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        customizeToolBarVd.setTitle("评论列表");

        BaseCommentVd patrioticCommentVd = new BaseCommentVd();
        patrioticCommentVd.init(this, getDataBinding().developersContentView,
                viewModel.baseCommentVmBox);

    }

    @Override
    public void onBindViewLater() {
        super.onBindViewLater();
        getDataBinding().setVm(viewModel);
        getDataBinding().setOwnerActivity(this);
        // The cast throws ClassCastException if the intent carries a non-Integer payload; a null
        // result is passed on unchanged as the content id.
        Integer id = (Integer) AppIntentUtils.getDataByIntent(getIntent());
        viewModel.initVm(id);
    }

    public void showCommentDialog() {
        final CommentDialog nameDialog = new CommentDialog(this);
        nameDialog.setOnConfirmCallback(new CommentDialog.OnConfirmCallback() {
            @Override
            public boolean onOnConfirm(Dialog dialog, String text) {
                // The text is forwarded as entered; the view model does the posting and the list
                // reload on success.
                viewModel.comment(text);
                return false;
            }
        });
        nameDialog.create().show();
    }

}
