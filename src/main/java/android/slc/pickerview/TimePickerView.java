/*
 * The constructor clamps the initial date into the range and sets the wheels in a fixed order;
 * updateRange keeps month and day bounds consistent with the chosen year and month, and returnData
 * reads the wheels back.
 */
package android.slc.pickerview;

import android.slc.pickerview.listener.OnTimeSelectListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 年/月/日 三个滚轮的日期选择器。滚轮放入父容器中 id 名为 "timepicker" 的 ViewGroup，
 * 没有时直接放入父容器；选中结果在 {@link #returnData()} 时回调
 */
public class TimePickerView {
    private final OnTimeSelectListener onTimeSelectListener;
    private final LinearLayout timePicker;
    private final NumberPicker year, month, day;
    private final Calendar start, end;

    TimePickerView(TimePickerBuilder builder) {
        onTimeSelectListener = builder.onTimeSelectListener;
        // GregorianCalendar months are zero-based, so 0 is January and 11 is December.
        start = builder.startDate != null ? builder.startDate : new GregorianCalendar(1900, 0, 1);
        end = builder.endDate != null ? builder.endDate : new GregorianCalendar(2100, 11, 31);
        timePicker = new LinearLayout(builder.context);
        year = addWheel();
        month = addWheel();
        day = addWheel();
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        // A date outside the range is replaced by the nearer bound itself.
        if (date.before(start)) {
            date = start;
        } else if (date.after(end)) {
            date = end;
        }
        // Each wheel's bounds are set before its value, because NumberPicker clamps a value into
        // its current range.
        year.setValue(date.get(Calendar.YEAR));
        updateRange();
        month.setValue(date.get(Calendar.MONTH) + 1);
        updateRange();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
        // Only year and month shape the ranges, so the day wheel gets no listener.
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> updateRange();
        year.setOnValueChangedListener(listener);
        month.setOnValueChangedListener(listener);

        ViewGroup parent = builder.parentView;
        // getIdentifier returns 0 when the package has no such id, which skips the lookup.
        int id = parent.getResources().getIdentifier("timepicker", "id", parent.getContext().getPackageName());
        View container = id != 0 ? parent.findViewById(id) : null;
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).addView(timePicker);
        } else {
            // 线性布局中放在最前（如 年月日 + 上午/下午），其它容器中放在最上层
            parent.addView(timePicker, parent instanceof LinearLayout ? 0 : -1);
        }
    }

    private NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(timePicker.getContext());
        picker.setWrapSelectorWheel(false);
        // Keeps the wheel's inner text field from taking focus.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        timePicker.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * 按所选年、月限定月份与天数的范围（超出时滚轮自动回到边界）
     */
    private void updateRange() {
        int y = year.getValue();
        // Example: range 2020-03-15 to 2021-06-10 gives months 3-12 in 2020, days 15-31 in March
        // 2020, months 1-6 in 2021 and days 1-10 in June 2021.
        boolean startYear = y == start.get(Calendar.YEAR), endYear = y == end.get(Calendar.YEAR);
        setRange(month, startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12);
        int m = month.getValue();
        boolean startMonth = startYear && m == start.get(Calendar.MONTH) + 1, endMonth = endYear && m == end.get(Calendar.MONTH) + 1;
        // Length of the selected month, e.g. 29 for February 2024.
        int maxDay = new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(day, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1, endMonth ? end.get(Calendar.DAY_OF_MONTH) : maxDay);
    }

    private static void setRange(NumberPicker picker, int min, int max) {
        // Dropping the minimum to 1 first keeps min at or below max between calls: moving 1-6 to
        // 7-12 goes through 1-12, never 7-6.
        picker.setMinValue(1);
        picker.setMaxValue(max);
        picker.setMinValue(min);
    }

    /**
     * 把当前选中的日期回调给 OnTimeSelectListener
     */
    public void returnData() {
        if (onTimeSelectListener != null) {
            // Month goes back to zero-based; the time is midnight local.
            Calendar calendar = new GregorianCalendar(year.getValue(), month.getValue() - 1, day.getValue());
            onTimeSelectListener.onTimeSelect(calendar.getTime(), timePicker);
        }
    }
}
