/*
 * Robolectric tests of the address list and its add/edit form against a stub backend, with a
 * session started before each test. The list starts the form for a result: form() takes that
 * pending request, checks that it targets the form and builds the form from its intent. save()
 * presses save, waits for the form to finish, checks result code 2 and hands the form's result
 * back to the list, which then reloads its rows. pick() turns a region wheel the way a scroll
 * would, so the dependent wheels follow it.
 */
package com.brivolix.junlv.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.AddNewAddressActivity;
import com.brivolix.junlv.activity.AddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubs.backend.StubBackend;

/** Addresses: the list, add with the region picker, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
  private StubBackend backend;

  @Before
  public void start() throws Exception {
    backend = AppRunner.startBackend();
    Session.start(true);
  }

  @After
  public void stop() {
    if (backend != null) backend.stop();
  }

  /** Runs the form the list started and hands its result back to the list. */
  private static Activity form(Activity list) {
    // getNextStartedActivityForResult takes the request off the list's queue, so each form() call
    // sees only the request its own click made.
    ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
    assertEquals(AddNewAddressActivity.class.getName(), started.intent.getComponent().getClassName());
    // Building the form from the list's own intent keeps any extras, such as the address being
    // edited, that the list put in it.
    return Robolectric.buildActivity(AddNewAddressActivity.class, started.intent).setup().get();
  }

  private static void save(Activity list, Activity form) {
    form.findViewById(R.id.tv_save_and_use).performClick();
    // The form finishes only after the backend has answered the save, hence the wait instead of a
    // direct check.
    assertTrue(AppRunner.idleUntil(form::isFinishing, 10_000));
    // 2 is the result code the list takes as a successful save.
    assertEquals(2, shadowOf(form).getResultCode());
    // receiveResult matches the list's started intent to its pending request and calls the list's
    // onActivityResult with the form's result data, standing in for the system's return.
    shadowOf(list).receiveResult(shadowOf(list).peekNextStartedActivity(), 2, shadowOf(form).getResultIntent());
  }

  private static String firstRow(RecyclerView rows) {
    // The result of the wait is not asserted; the row read below is a laid-out child, so only
    // attached rows are visible to it.
    AppRunner.idleUntil(() -> rows.getChildCount() > 0, 5_000);
    // tv_province shows the region followed by the street detail, as the expected strings show.
    return ((TextView) rows.getChildAt(0).findViewById(R.id.tv_province)).getText().toString();
  }

  private static void pick(NumberPicker picker, int value) {
    // setValueInternal with true is called by reflection because NumberPicker.setValue does not
    // notify the value-change listener, and the form depends on that listener to refill the next
    // wheel.
    ReflectionHelpers.callInstanceMethod(picker, "setValueInternal", ClassParameter.from(int.class, value),
        ClassParameter.from(boolean.class, true));
  }

  @Test
  public void addWithRegionPickerThenEditThenDelete() throws Exception {
    Activity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
    RecyclerView rows = list.findViewById(R.id.shipping_address_recyclerView);
    assertTrue(AppRunner.idleUntil(() -> rows.getAdapter() != null, 10_000));
    // The seed user starts with no addresses.
    assertEquals(0, rows.getAdapter().getItemCount());

    list.findViewById(R.id.tv_add_new_address).performClick();
    Activity form = form(list);
    ((EditText) form.findViewById(R.id.et_user_name)).setText("张三");
    ((EditText) form.findViewById(R.id.et_user_phone_number)).setText("13800000001");
    // With name and phone filled but no detail, the detail check fires first; the region is
    // validated only after it.
    form.findViewById(R.id.tv_save_and_use).performClick();
    assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
    ((EditText) form.findViewById(R.id.et_address_details)).setText("迎宾路8号");
    form.findViewById(R.id.tv_save_and_use).performClick();
    assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

    form.findViewById(R.id.ll_select_region).performClick();
    // The condition never holds, so this only runs the main looper for 300 ms, giving the region
    // popup time to show.
    AppRunner.idleUntil(() -> false, 300);
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    ViewGroup root = (ViewGroup) popup.getContentView();
    // In the popup's content, child 1 holds the three wheels and child 0 is the bar whose second
    // child is the confirm button.
    ViewGroup wheels = (ViewGroup) root.getChildAt(1);
    // Province is set first so the city and district wheels are refilled before they are picked.
    pick((NumberPicker) wheels.getChildAt(0), 2); // 山西省
    pick((NumberPicker) wheels.getChildAt(1), 1); // 大同市
    pick((NumberPicker) wheels.getChildAt(2), 1); // 云冈区
    ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick(); // 确定
    // The chosen names are joined with no separator.
    assertEquals("山西省大同市云冈区", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());
    save(list, form);
    // The list reloads on the delivered result and then holds exactly one address.
    assertTrue(AppRunner.idleUntil(() -> rows.getAdapter().getItemCount() == 1, 10_000));
    assertEquals("山西省大同市云冈区迎宾路8号", firstRow(rows));

    rows.getChildAt(0).findViewById(R.id.tv_modify_address).performClick();
    // Modify opens the same form for a result, filled from the saved address, as the region check
    // shows.
    Activity edit = form(list);
    assertEquals("山西省大同市云冈区", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
    ((EditText) edit.findViewById(R.id.et_address_details)).setText("魏都大道1号");
    save(list, edit);
    // The count stays 1 after saving, so an edit replaces the address instead of adding a second
    // one.
    assertTrue(AppRunner.idleUntil(() -> firstRow(rows).endsWith("魏都大道1号"), 10_000));
    assertEquals(1, rows.getAdapter().getItemCount());

    // Delete acts straight from the list, with no form and no result to deliver.
    rows.getChildAt(0).findViewById(R.id.tv_delete_address).performClick();
    assertTrue(AppRunner.idleUntil(() -> rows.getAdapter().getItemCount() == 0, 10_000));
  }

  @Test
  public void firstRegionOfEachLevelSavesAndEdits() throws Exception {
    Activity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
    RecyclerView rows = list.findViewById(R.id.shipping_address_recyclerView);
    assertTrue(AppRunner.idleUntil(() -> rows.getAdapter() != null, 10_000));
    list.findViewById(R.id.tv_add_new_address).performClick();
    Activity form = form(list);
    ((EditText) form.findViewById(R.id.et_user_name)).setText("张三");
    ((EditText) form.findViewById(R.id.et_user_phone_number)).setText("13800000001");
    ((EditText) form.findViewById(R.id.et_address_details)).setText("东四1号");
    form.findViewById(R.id.ll_select_region).performClick();
    AppRunner.idleUntil(() -> false, 300);
    ViewGroup root = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick(); // 确定 on the first entries: 北京市 / 北京市 / 东城区
    save(list, form);
    assertTrue(AppRunner.idleUntil(() -> rows.getAdapter().getItemCount() == 1, 10_000));
    assertEquals("北京市北京市东城区东四1号", firstRow(rows));

    rows.getChildAt(0).findViewById(R.id.tv_modify_address).performClick();
    Activity edit = form(list);
    ((EditText) edit.findViewById(R.id.et_address_details)).setText("东四2号");
    save(list, edit);
    // Editing only the detail keeps the region of the first entries.
    assertTrue(AppRunner.idleUntil(() -> firstRow(rows).equals("北京市北京市东城区东四2号"), 10_000));
  }
}
