/*
 * Checks the date dialog built by TimeSelectUtils. Given a lower and an upper calendar, it should
 * show year, month and day wheels that start on the upper bound and are capped by it. Pressing the
 * confirm button should then pass the chosen date to the callback.
 */
package android.slc.extras;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.slc.SlcTestSupport;
import android.slc.appbase.ui.widget.wheel.TimeSelectUtils;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TimePickerTest {
  @Test public void dateDialogStartsOnTheUpperBoundAndReturnsOnOk() {
    Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    Date[] picked = new Date[1];
    // GregorianCalendar months are zero-based, so month 1 here is February, while the month wheel
    // shows 1-based values.
    TimeSelectUtils.showSelectDateDialog(host, new GregorianCalendar(2025, 2, 10), new GregorianCalendar(2026, 1, 20), (date, v) -> picked[0] = date);
    // Runs pending main-looper work so that the dialog is showing before it is looked up.
    ShadowLooper.idleMainLooper();
    Dialog dialog = ShadowDialog.getLatestDialog();
    List<NumberPicker> wheels = SlcTestSupport.views(dialog.getWindow().getDecorView(), NumberPicker.class);
    // year, month, day: in the last year only up to February, in its last month up to the 20th
    assertEquals(List.of(2025, 2026, 1, 2, 1, 20), wheels.stream().flatMap(w -> List.of(w.getMinValue(), w.getMaxValue()).stream()).collect(Collectors.toList()));
    // Wheel index 2 is the day wheel; with the other wheels left on the upper bound, the expected
    // date is the 7th of the upper bound's month.
    wheels.get(2).setValue(7);
    SlcTestSupport.views(dialog.getWindow().getDecorView(), Button.class).stream().filter(b -> "确定".contentEquals(b.getText())).findFirst().get().performClick();
    assertEquals(new GregorianCalendar(2026, 1, 7).getTime(), picked[0]);
  }
}
