/*
 * Collects the context, listener, parent container, date range and initial date for a
 * TimePickerView, which reads these package-private fields directly in its constructor.
 */
package android.slc.pickerview;

import android.content.Context;
import android.slc.pickerview.listener.OnTimeSelectListener;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * 日期选择器构建者
 */
public class TimePickerBuilder {
    final Context context;
    final OnTimeSelectListener onTimeSelectListener;
    /**
     * Required: TimePickerView calls methods on it without a null check.
     */
    ViewGroup parentView;
    /**
     * Left null, these fall back in TimePickerView to 1900-01-01, 2100-12-31 and the current date.
     */
    Calendar startDate, endDate, date;

    public TimePickerBuilder(Context context, OnTimeSelectListener onTimeSelectListener) {
        this.context = context;
        this.onTimeSelectListener = onTimeSelectListener;
    }

    /**
     * 选择器放入的容器
     */
    public TimePickerBuilder setParentView(ViewGroup parentView) {
        this.parentView = parentView;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
