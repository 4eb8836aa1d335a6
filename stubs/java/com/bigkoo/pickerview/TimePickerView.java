// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, old com.bigkoo API): not served by any registry here; only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/** Year / month / day / hour / minute / second wheels (as setType shows them) kept inside the range. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final OnTimeSelectListener listener;
    private final Calendar start, end;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6], mins = new int[6];

    private TimePickerView(Builder b) {
        super(b);
        listener = b.listener;
        start = b.start != null ? b.start : new GregorianCalendar(1900, 0, 1, 0, 0, 0);
        end = b.end != null ? b.end : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        for (int i = 0; i < 6; i++) {
            if (!b.type[i]) continue;
            final int field = i;
            wheels[i] = addWheel(b.contentSize, false, LABELS[i]);
            wheels[i].isCenterLabel(b.centerLabel);
            wheels[i].setOnItemSelectedListener(index -> {
                values[field] = mins[field] + index;
                refresh();
            });
        }
        setDate(Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) values[i] = date.get(FIELDS[i]);
        refresh();
    }

    /** Clamps each field (top down) to what the range and the fields above allow, and refills the wheels. */
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = atStart ? start.get(FIELDS[i]) : i == 2 ? 1 : 0;
            int max = atEnd ? end.get(FIELDS[i]) : i == 1 ? 11 : i == 2
                    ? new GregorianCalendar(values[0], values[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
            values[i] = Math.max(min, Math.min(max, values[i]));
            mins[i] = min;
            if (wheels[i] != null) {
                List<Integer> items = new ArrayList<>();
                for (int v = min; v <= max; v++) items.add(i == 1 ? v + 1 : v);
                wheels[i].setAdapter(adapter(items));
                wheels[i].setCurrentItem(values[i] - min);
            }
            atStart &= values[i] == start.get(FIELDS[i]);
            atEnd &= values[i] == end.get(FIELDS[i]);
        }
    }

    @Override
    protected void returnData(View submit) {
        Date date = new GregorianCalendar(values[0], values[1], values[2], values[3], values[4], values[5]).getTime();
        if (listener != null) listener.onTimeSelect(date, submit);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends Base<Builder> {
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar start, end;
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** Either bound may be null: 1900-01-01 and 2100-12-31 are used then. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
