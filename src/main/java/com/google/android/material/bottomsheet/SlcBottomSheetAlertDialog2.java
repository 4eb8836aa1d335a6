/*
 * Builds a bottom sheet dialog that stacks, top to bottom, an optional list of text rows, an
 * optional custom view and an optional right-aligned bar holding a cancel button and a confirm
 * button. The Builder only records texts, the view and listeners. create() turns them into views
 * inside one new vertical LinearLayout and sets that layout as the dialog's content. Every row and
 * button goes through click, which calls its listener, if one was given, with the dialog and a
 * which value, and then dismisses the dialog.
 */
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * 底部弹出的 AlertDialog：列表项 / 自定义 View + 取消、确定按钮；点击后自动关闭
 */
public class SlcBottomSheetAlertDialog2 extends BottomSheetDialog {

    public SlcBottomSheetAlertDialog2(@NonNull Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence[] items;
        private DialogInterface.OnClickListener itemsListener;
        private View view;
        private CharSequence positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setItems(@ArrayRes int itemsId, DialogInterface.OnClickListener listener) {
            // The texts are read from the array resource right away, so a later setItems call
            // replaces both the whole list and its listener.
            this.items = context.getResources().getTextArray(itemsId);
            this.itemsListener = listener;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            // The text is resolved immediately; create() treats a null text as a button that was
            // never set.
            this.positiveText = context.getText(textId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            this.negativeText = context.getText(textId);
            this.negativeListener = listener;
            return this;
        }

        public SlcBottomSheetAlertDialog2 create() {
            // The dialog is created before any views so that the click lambdas below can capture
            // it.
            SlcBottomSheetAlertDialog2 dialog = new SlcBottomSheetAlertDialog2(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            if (items != null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                for (int i = 0; i < items.length; i++) {
                    TextView itemView = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, root, false);
                    itemView.setText(items[i]);
                    // The loop index is copied into a final local so that each lambda captures its
                    // own row's position: a tap on the third row reports which = 2.
                    final int which = i;
                    itemView.setOnClickListener(v -> click(dialog, itemsListener, which));
                    root.addView(itemView);
                }
            }
            if (view != null) {
                root.addView(view);
            }
            // The bar is added only when at least one button text is set; addButton then skips the
            // button whose text is missing.
            if (positiveText != null || negativeText != null) {
                LinearLayout buttonBar = new LinearLayout(context);
                buttonBar.setGravity(Gravity.END);
                // Negative is added before positive, so with END gravity the confirm button sits
                // rightmost.
                addButton(dialog, buttonBar, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
                addButton(dialog, buttonBar, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
                root.addView(buttonBar);
            }
            dialog.setContentView(root);
            return dialog;
        }

        private void addButton(SlcBottomSheetAlertDialog2 dialog, LinearLayout buttonBar, CharSequence text,
                               DialogInterface.OnClickListener listener, int which) {
            if (text == null) {
                return;
            }
            Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
            button.setText(text);
            button.setOnClickListener(v -> click(dialog, listener, which));
            buttonBar.addView(button);
        }

        private static void click(SlcBottomSheetAlertDialog2 dialog, DialogInterface.OnClickListener listener, int which) {
            if (listener != null) {
                listener.onClick(dialog, which);
            }
            // Dismissal comes after the listener call and happens whether or not a listener was
            // given.
            dialog.dismiss();
        }
    }
}
