// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, old com.bigkoo API): not served by any registry here; only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.contrarywind.view.WheelView;

import java.util.List;

/** One-level options picker: one wheel over the list given to setPicker. */
public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView wheel;
    private final int option1;

    private OptionsPickerView(Builder b) {
        super(b);
        listener = b.listener;
        option1 = b.option1;
        wheel = addWheel(b.contentSize, b.cyclic1, b.label1);
    }

    public void setPicker(List<?> options1Items) {
        wheel.setAdapter(adapter(options1Items));
        wheel.setCurrentItem(Math.min(option1, options1Items.size() - 1));
    }

    @Override
    protected void returnData(View submit) {
        if (listener != null) listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, submit);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends Base<Builder> {
        private final OnOptionsSelectListener listener;
        private int option1;
        private boolean cyclic1;
        private String label1;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setContentTextSize(int contentTextSize) {
            contentSize = contentTextSize;
            return this;
        }

        /** Linkage ties the second and third levels to the first; this picker has one level, so nothing is linked. */
        public Builder setLinkage(boolean linkage) {
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            this.label1 = label1;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
