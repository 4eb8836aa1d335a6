// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, old com.bigkoo API): not served by any registry here; only the members this app calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/** A bottom panel (or centred dialog) with cancel / title / submit on top and the wheels below. */
public abstract class BasePickerView {
    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout wheels;

    protected BasePickerView(Base<?> b) {
        context = b.context;
        // Both modes use a Dialog here. In the library only dialog mode does; there the bottom
        // panel is added to the activity's decor view and slides in and out with animations, which
        // this stub lacks.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(b.bgColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(b.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(bar, b.cancelText, b.cancelColor, b.subCalSize, 0);
        text(bar, b.titleText, b.titleColor, b.titleSize, 1).setGravity(Gravity.CENTER);
        TextView submit = text(bar, b.submitText, b.submitColor, b.subCalSize, 0);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            returnData(v);
            dialog.dismiss();
        });
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheels = new LinearLayout(context);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        if (!b.isDialog) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView text(LinearLayout bar, String text, int color, int sp, float weight) {
        TextView tv = new TextView(context);
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        bar.addView(tv, new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    protected WheelView addWheel(int textSize, boolean cyclic, String label) {
        WheelView wheel = new WheelView(context);
        wheel.setTextSize(textSize);
        wheel.setCyclic(cyclic);
        if (label != null && !label.isEmpty()) wheel.setLabel(label);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected static WheelAdapter<Object> adapter(final List<?> items) {
        return new WheelAdapter<Object>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public Object getItem(int index) {
                return items.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return items.indexOf(o);
            }
        };
    }

    /** Submit was pressed: report the wheels' selection to the listener. */
    protected abstract void returnData(View submit);

    public void show() {
        dialog.show();
    }

    /** Look shared by both builders. */
    @SuppressWarnings("unchecked")
    protected abstract static class Base<B extends Base<B>> {
        final Context context;
        String submitText = "确定", cancelText = "取消", titleText = "";
        int subCalSize = 17, titleSize = 18, contentSize = 18;
        int titleColor = 0xFF000000, submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF, titleBgColor = 0xFFF5F5F5, bgColor = 0xFFFFFFFF;
        boolean outSideCancelable = true, isDialog;

        Base(Context context) {
            this.context = context;
        }

        public B setSubmitText(String submitText) {
            this.submitText = submitText;
            return (B) this;
        }

        public B setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return (B) this;
        }

        public B setTitleText(String titleText) {
            this.titleText = titleText;
            return (B) this;
        }

        public B setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return (B) this;
        }

        public B setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return (B) this;
        }

        public B setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return (B) this;
        }

        public B setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return (B) this;
        }

        public B setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return (B) this;
        }

        public B setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return (B) this;
        }

        public B setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return (B) this;
        }

        public B setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return (B) this;
        }

        /** true: a centred dialog; false: a full-width panel at the bottom. */
        public B isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return (B) this;
        }
    }
}
