/*
 * Builds an AlertDialog whose custom view is a spinner followed by optional text, resolved from a
 * string resource when setMessage is called.
 */
package android.slc.popup.fast;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 简单加载框：圆形进度 + 提示文字
 */
public class SimpleLoadingBuilder {
    private final Context context;
    private CharSequence message;

    public SimpleLoadingBuilder(Context context) {
        this.context = context;
    }

    public SimpleLoadingBuilder setMessage(@StringRes int messageId) {
        // Resolved at once with getText, which keeps any styling in the resource.
        this.message = context.getText(messageId);
        return this;
    }

    public AlertDialog create() {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 24 dp converted to pixels for the screen density.
        int padding = SizeUtils.dp2px(24);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        // With no message the dialog shows the spinner alone.
        if (message != null) {
            TextView textView = new TextView(context);
            textView.setText(message);
            textView.setPadding(padding, 0, 0, 0);
            layout.addView(textView);
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).create();
        // Only outside touches are blocked; back still cancels unless the dialog is made
        // non-cancelable.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
