/*
 * Tests the three department list screens (browse, single choice, multiple choice) as admin
 * against the stub backend. Each screen opens with a treeId and treeName pair built by extras;
 * "100"/"总公司" is a root with the children 研发部, 市场部 and 行政部. result waits for a picker to finish
 * and unpacks its data, and shown lists only the visible texts. DeptUserPickerTest reuses all
 * three helpers. The tests cover moving down and back up the crumbs, returning one or several
 * departments with preselection, an empty treeId as root, and a department with no children.
 */
package android.slc.user;

import static android.slc.SlcTestSupport.tapRow;
import static android.slc.SlcTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.slc.SlcTestSupport;
import android.slc.appbase.utils.AppIntentUtils;
import android.slc.extras.user.entity.SysDept;
import android.slc.user.ui.dept.activity.DeptListBrowserActivity;
import android.slc.user.ui.dept.activity.DeptListMultipleActivity;
import android.slc.user.ui.dept.activity.DeptListSingleActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.brivolix.junlv.AppRunner;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class DeptPickerTest {
  private StubBackend backend;

  @Before public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    SlcTestSupport.startScaffold();
    SlcTestSupport.login("admin", "admin123");
  }

  @After public void tearDown() { if (backend != null) backend.stop(); }

  /**
   * These are the two extras every screen here reads to decide which department's children it
   * opens and what the root crumb says.
   */
  static Intent extras(String treeId, String treeName) {
    return new Intent().putExtra("treeId", treeId).putExtra("treeName", treeName);
  }

  /**
   * The result type is inferred from the caller's target, so a wrong expected type fails only when
   * the value is used.
   */
  static <T> T result(Activity a) {
    AppRunner.idleUntil(a::isFinishing, 3_000);
    assertTrue(a.isFinishing());
    // A missing or cancelled result fails here, before any data is unpacked.
    assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
    return AppIntentUtils.getDataByIntent(Shadows.shadowOf(a).getResultIntent());
  }

  /** The texts on screen: a list left under a child's list is hidden. */
  static List<String> shown(Activity a) {
    // The filter on isShown matters because the parent's list stays in the view tree, hidden,
    // while a child's list is on top.
    return SlcTestSupport.views(a.getWindow().getDecorView(), TextView.class).stream().filter(View::isShown)
        .map(t -> t.getText().toString()).collect(Collectors.toList());
  }

  @Test public void browseGoesDownIntoAChildAndBackUpAlongTheCrumbs() {
    Activity browser = Robolectric.buildActivity(DeptListBrowserActivity.class, extras("100", "总公司")).setup().get();
    tapRow(browser, "研发部", 0);
    AppRunner.idleUntil(() -> shown(browser).contains("后端组"), 8_000);
    List<String> down = shown(browser);
    // Crumbs 总公司 › 研发部 plus 研发部's two children are visible; the sibling 市场部 sits in the hidden
    // list.
    assertTrue(down.containsAll(List.of("总公司", "研发部", "前端组", "后端组")));
    assertFalse(down.contains("市场部"));
    tapRow(browser, "总公司", 0); // the root crumb
    List<String> up = shown(browser);
    assertTrue(up.containsAll(List.of("研发部", "市场部", "行政部")));
    assertFalse(up.contains("后端组"));
    // After going back up, 研发部 appears only once, as a row, because its crumb has been removed.
    assertEquals(1, up.stream().filter("研发部"::equals).count()); // its crumb is gone
  }

  @Test public void singleChoiceFinishesWithTheDepartment() {
    Activity single = Robolectric.buildActivity(DeptListSingleActivity.class, extras("100", "总公司")).setup().get();
    // Tapping the radio button in 市场部's row finishes the single-choice screen at once.
    tapRow(single, "市场部", R.id.radioButton);
    SysDept chosen = result(single);
    assertFalse(texts(single).contains("前端组")); // only the children of the department opened
    // 102 matches 市场部's id, the same id used in the preselection below.
    assertEquals(Long.valueOf(102), chosen.getDeptId());
  }

  @Test public void multipleChoiceGathersCheckedAndPreselected() {
    // 103 is not among the root's rows, yet it must survive to the result.
    ArrayList<SysDept> preselected = new ArrayList<>(List.of(new Gson().fromJson("{deptId:105,parentId:100,deptName:'行政部'}", SysDept.class),
        new Gson().fromJson("{deptId:102,parentId:100,deptName:'市场部'}", SysDept.class),
        new Gson().fromJson("{deptId:103,parentId:101,deptName:'前端组'}", SysDept.class))); // a child of 研发部, kept with its parent
    Activity multiple = Robolectric.buildActivity(DeptListMultipleActivity.class,
        extras("100", "总公司").putExtra("dataBySelect", preselected)).setup().get();
    AppRunner.idleUntil(() -> texts(multiple).contains("行政部"), 8_000);
    List<Boolean> checked = SlcTestSupport.views(multiple.getWindow().getDecorView(), CheckBox.class).stream().map(CheckBox::isChecked).collect(Collectors.toList());
    // Of the root's three rows, the two preselected ones (102 and 105) are checked and the
    // remaining one is not.
    assertEquals(List.of(false, true, true), checked);
    tapRow(multiple, "研发部", R.id.checkbox);
    tapRow(multiple, "行政部", R.id.checkbox); // taken off the shelf again
    SlcTestSupport.views(multiple.getWindow().getDecorView(), Toolbar.class).get(0).getMenu().performIdentifierAction(R.id.action_save, 0);
    List<SysDept> chosen = result(multiple);
    // Trace: {105, 102, 103}; checking 研发部 adds 101 and unchecking 行政部 removes 105, giving {101,
    // 102, 103}.
    assertEquals(List.of(101L, 102L, 103L), chosen.stream().map(SysDept::getDeptId).sorted().collect(Collectors.toList()));
  }

  @Test public void rootCrumbStaysAndEmptyDepartmentListsNothing() {
    // An empty treeId opens the top level, with "组织架构" as the only crumb.
    Activity single = Robolectric.buildActivity(DeptListSingleActivity.class, extras("", "组织架构")).setup().get();
    tapRow(single, "组织架构", 0); // going up from the root
    // Tapping the only crumb neither closes the screen nor adds a second crumb.
    assertFalse(single.isFinishing());
    assertEquals(1, texts(single).stream().filter("组织架构"::equals).count());
    assertTrue(texts(single).contains("总公司"));

    Activity empty = Robolectric.buildActivity(DeptListBrowserActivity.class, extras("105", "行政部")).setup().get();
    // There is no condition to wait for on an empty list, so the test just idles two seconds.
    AppRunner.idleUntil(() -> false, 2_000);
    RecyclerView list = SlcTestSupport.views(empty.getWindow().getDecorView(), RecyclerView.class).get(1);
    // The adapter count includes its header views, so they are subtracted to leave only data rows,
    // which must be zero for 行政部.
    assertEquals(0, list.getAdapter().getItemCount() - ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
  }
}
