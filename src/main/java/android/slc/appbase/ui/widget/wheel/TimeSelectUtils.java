/*
 * Shows a time picker inside a bottom-sheet alert dialog. Each overload inflates a picker layout,
 * builds a TimePickerView with that layout as its parent view, and passes the same layout to the
 * dialog as its content, shown as not cancelable through SlcPopup2. The picker's returnData is
 * called from the OK button only, and the cancel button has no listener. The third overload adds
 * an AM/PM wheel whose choice reaches a caller-supplied listener rather than the picker's result.
 */
package android.slc.appbase.ui.widget.wheel;

import android.content.Context;
import android.content.DialogInterface;
import android.slc.appbase.R;
import android.slc.pickerview.TimePickerBuilder;
import android.slc.pickerview.TimePickerView;
import android.slc.pickerview.adapter.ArrayWheelAdapter;
import android.slc.pickerview.listener.OnTimeSelectListener;
import android.slc.popup.SlcPopup2;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.SlcBottomSheetAlertDialog2;

import java.util.Arrays;
import java.util.Calendar;

public class TimeSelectUtils {


    /**
     * Builds its own picker from the given listener; the other overloads take a builder the caller
     * has already set up.
     */
    public static void showSelectDateDialog(Context context, Calendar minDate, Calendar maxDate, OnTimeSelectListener onTimeSelectListener) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        /*
         * init TimePickerView
         */
        FrameLayout frameLayoutRoot = new FrameLayout(context);
        // Inflated with a null root, so the layout's own root layout parameters are dropped; the
        // FrameLayout wrapper is what both the picker and the dialog receive.
        frameLayoutRoot.addView(layoutInflater.inflate(R.layout.item_my_time_picker_select, null));

        TimePickerView timePickerView = new TimePickerBuilder(context, onTimeSelectListener)

                .setParentView(frameLayoutRoot)
                .setRangDate(minDate, maxDate) // 起始终止年月日设定
                .setDate(maxDate)// 默认选中日期
                .build();

        /*
         * show TimePickerView
         */
        SlcPopup2.createAlertDialogOperate()
                .setCancelable(false)
                .show(new SlcBottomSheetAlertDialog2.Builder(context)
                        .setView(frameLayoutRoot)
                        .setPositiveButton(R.string.action_ok, ((dialogInterface, which) -> {
                            // Further restricts returnData to the positive button, so the
                            // selection is requested only on OK.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                timePickerView.returnData();
                            }
                        }))
                        .setNegativeButton(R.string.action_cancel, null).create()
                );
    }

    public static void showSelectDateDialog(Context context, TimePickerBuilder timePickerBuilder) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        /*
         * init TimePickerView
         */
        FrameLayout frameLayoutRoot = new FrameLayout(context);
        frameLayoutRoot.addView(layoutInflater.inflate(R.layout.item_my_time_picker_select, null));

        // Only the parent view is set here; every other picker setting comes from the caller's
        // builder.
        TimePickerView timePickerView = timePickerBuilder
                .setParentView(frameLayoutRoot)
                .build();

        /*
         * show TimePickerView
         */
        SlcPopup2.createAlertDialogOperate()
                .setCancelable(false)
                .show(new SlcBottomSheetAlertDialog2.Builder(context)
                        .setView(frameLayoutRoot)
                        .setPositiveButton(R.string.action_ok, ((dialogInterface, which) -> {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                timePickerView.returnData();
                            }
                        }))
                        .setNegativeButton(R.string.action_cancel, null).create()
                );
    }

    /**
     * The inflated root is cast to LinearLayout, so the layout's root must be one. It must also
     * contain a WheelView with id wv_ap for the AM/PM choice.
     */
    public static void showSelectDateDialog(Context context, TimePickerBuilder timePickerBuilder, OnItemSelectedAnnexListener onItemSelectedListener) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        /*
         * init TimePickerView
         */
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.app_dialog_select_ap_date, null);

        TimePickerView timePickerView = timePickerBuilder
                .setParentView(linearLayout)
                .build();

        WheelView apWheelView = linearLayout.findViewById(R.id.wv_ap);

        apWheelView.setTextSize(14f);
        apWheelView.setLineSpacingMultiplier(1.8f);
        apWheelView.setCyclic(false);
        // Entry order fixes the indexes: 0 is the AM label and 1 the PM label, the values the
        // listener receives and getCurrentIndex should return.
        apWheelView.setAdapter(new ArrayWheelAdapter<>(Arrays.asList(StringUtils.getString(R.string.app_label_am), StringUtils.getString(R.string.app_label_pm))));
        apWheelView.setOnItemSelectedListener(onItemSelectedListener);
        // Set after the adapter so the index refers to the two loaded entries; returnData does not
        // cover this wheel, so callers read the AM/PM choice from their listener.
        apWheelView.setCurrentItem(onItemSelectedListener.getCurrentIndex());

        /*
         * show TimePickerView
         */
        SlcPopup2.createAlertDialogOperate()
                .setCancelable(false)
                .show(new SlcBottomSheetAlertDialog2.Builder(context)
                        .setView(linearLayout)
                        .setPositiveButton(R.string.action_ok, ((dialogInterface, which) -> {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                timePickerView.returnData();
                            }
                        }))
                        .setNegativeButton(R.string.action_cancel, null).create()
                );
    }


    /**
     * Listener for the AM/PM wheel that also supplies the index to preselect when the dialog
     * opens, 0 for AM or 1 for PM.
     */
    public interface OnItemSelectedAnnexListener extends OnItemSelectedListener {
        int getCurrentIndex();
    }
}
