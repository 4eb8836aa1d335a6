/*
 * Shows a full-width bottom dialog for entering a comment. create builds the dialog and its
 * listeners and must be called before show, which only displays it. Confirm trims the text,
 * rejects an empty result with a toast, and then lets OnConfirmCallback decide whether the dialog
 * stays open; without a callback it simply closes.
 */
package com.brivolix.junlv.reconstitution.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.brivolix.junlv.R;
import com.brivolix.junlv.utils.GrayManager;
import com.brivolix.junlv.utils.MResource;

/**
 * 功能描述：评论的底部弹框（就写了一个能单独使用的样式）
 */
public class CommentDialog {
    private Context context;
    private Dialog contentDialog;
    private OnConfirmCallback onConfirmCallback;

    public CommentDialog(Context context) {
        this.context = context;
    }

    public void setOnConfirmCallback(OnConfirmCallback onConfirmCallback) {
        this.onConfirmCallback = onConfirmCallback;
    }

    public CommentDialog create() {
        View mView = View.inflate(context, R.layout.picture_text_comments, null);
        /** 设置全局变灰 */
        GrayManager.getInstance().setLayerGrayType(mView);


        contentDialog = new Dialog(context, MResource.getIdByName(context, "style", "dialog_bottom_full"));

        TextView cancelView = mView.findViewById(R.id.tv_cancel);
        TextView confirmView = mView.findViewById(R.id.tv_ok);

        EditText et_comment = mView.findViewById(R.id.et_comment);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears the input, so text typed before cancelling is gone if the same
                // dialog is shown again.
                et_comment.setText("");
                contentDialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, so it is rejected and no
                // callback runs.
                String comment = et_comment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.showShort("快来写下您的评论吧～");
                    return;
                }
                if (onConfirmCallback != null) {
                    if (!onConfirmCallback.onOnConfirm(contentDialog, comment)) {//返回false时关闭该dialog，返回true时不关闭
                        contentDialog.dismiss();
                        return;
                    }
                    // When the callback returns true the dialog stays open, and the callback can
                    // close it later through the Dialog argument it was given.
                    return;
                }
                contentDialog.dismiss();
            }
        });


        contentDialog.setCanceledOnTouchOutside(true);

        mView.setFocusable(true);
        mView.setFocusableInTouchMode(true);
        mView.requestFocus();

        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height pins the panel to the
        // bottom of the screen across its full width.
        final Window window = contentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(mView);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        return this;
    }

    public void show() {
        contentDialog.show();
    }

    public interface OnConfirmCallback {
        /**
         * 提交评论回调
         *
         * @param dialog 评论弹框
         * @param des    评论内容
         * @return true时弹框不关闭
         */
        boolean onOnConfirm(Dialog dialog, String des);
    }
}
