/*
 * Exercises the user browser and the single- and multiple-choice user pickers against the stub
 * backend, after setUp starts the scaffold and logs in as admin. Each test builds the activity
 * with department extras from DeptPickerTest.extras and taps rows by their shown name. It then
 * reads either the activity started next or the pick returned through DeptPickerTest.result. The
 * multiple-choice test also passes an id list and preselected users, and compares checkbox states
 * before and after toggling.
 */
package android.slc.user;

import static android.slc.SlcTestSupport.tapRow;
import static android.slc.SlcTestSupport.texts;
import static android.slc.user.DeptPickerTest.extras;
import static android.slc.user.DeptPickerTest.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.slc.SlcTestSupport;
import android.slc.appbase.utils.AppIntentUtils;
import android.slc.extras.user.entity.UserInfo;
import android.slc.user.ui.EditPassWordActivity;
import android.slc.user.ui.user.activity.UserListBrowserActivity;
import android.slc.user.ui.user.activity.UserListSelectMultipleActivity;
import android.slc.user.ui.user.activity.UserListSelectSingleActivity;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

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

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class UserPickerTest {
  /**
   * Null when startBackend found the port already bound, so tearDown stops only a backend this
   * test started.
   */
  private StubBackend backend;

  @Before public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    SlcTestSupport.startScaffold();
    SlcTestSupport.login("admin", "admin123");
  }

  @After public void tearDown() { if (backend != null) backend.stop(); }

  @Test public void browseListsDepartmentUsersAndOpensTheClickPath() throws Exception {
    // Department 103 plus itemClick2Path naming EditPassWordActivity: tapping a row is expected to
    // open that class with the tapped user as its data.
    Activity browser = Robolectric.buildActivity(UserListBrowserActivity.class, extras("103", "前端组")
        .putExtra("itemClick2Path", EditPassWordActivity.class.getName())).setup().get();
    tapRow(browser, "赵六", 0);
    // Only department 103's users are listed; 李四, whom the single-choice test finds under 104,
    // must be absent.
    assertTrue(texts(browser).containsAll(List.of("张三", "赵六")));
    assertFalse(texts(browser).contains("李四"));
    // Waits up to 5 s for the started intent and builds that activity from it, so its intent data
    // can be read back as a UserInfo.
    Activity next = AppRunner.followNext(browser, 5_000);
    assertEquals(EditPassWordActivity.class, next.getClass());
    assertEquals("zhaoliu", AppIntentUtils.<UserInfo>getDataByIntent(next.getIntent()).getUserName());
  }

  @Test public void singleChoiceFinishesWithTheUser() {
    Activity single = Robolectric.buildActivity(UserListSelectSingleActivity.class, extras("104", "后端组")).setup().get();
    tapRow(single, "李四", 0);
    assertEquals("lisi", DeptPickerTest.<UserInfo>result(single).getUserName());
  }

  @Test public void multipleChoiceByIdsShowsThePreselectedAndFinishesWithTheChecked() {
    // Gson reads the unquoted keys leniently; this user, id 2 and shown as 张三, is handed in as
    // already selected.
    ArrayList<UserInfo> preselected = new ArrayList<>(List.of(new Gson().fromJson("{userId:2,deptId:103,userName:'zhangsan',nickName:'张三'}", UserInfo.class)));
    // No department, only the ids 2 and 4: the list comes from the ids, and the preselected list
    // marks user 2.
    Activity multiple = Robolectric.buildActivity(UserListSelectMultipleActivity.class, extras(null, null)
        .putExtra("leafIdList", new ArrayList<>(List.of("2", "4"))).putExtra("dataBySelectNotParent", preselected)).setup().get();
    // The rows load asynchronously, so this polls for up to 8 s until 王五 is shown.
    AppRunner.idleUntil(() -> texts(multiple).contains("王五"), 8_000);
    // Filtering to the three names checks order as well as presence: 张三 then 王五, with 李四 (not in
    // the id list) absent.
    assertEquals(List.of("张三", "王五"), texts(multiple).stream().filter(t -> t.equals("张三") || t.equals("王五") || t.equals("李四")).collect(Collectors.toList()));
    // In row order: 张三 starts checked from the preselection, 王五 unchecked.
    assertEquals(List.of(true, false), checked(multiple));
    tapRow(multiple, "王五", 0);
    tapRow(multiple, "张三", 0); // taken off again
    assertEquals(List.of(false, true), checked(multiple));
    // Saves through the toolbar menu's action_save item, as a tap on it would.
    SlcTestSupport.views(multiple.getWindow().getDecorView(), Toolbar.class).get(0).getMenu().performIdentifierAction(R.id.action_save, 0);
    List<UserInfo> chosen = DeptPickerTest.result(multiple);
    assertEquals(List.of(4L), chosen.stream().map(UserInfo::getId).collect(Collectors.toList()));
  }

  /**
   * Checked state of each CheckBox under the decor view, in the order SlcTestSupport.views yields
   * them; the assertions read that as row order.
   */
  private static List<Boolean> checked(Activity a) {
    return SlcTestSupport.views(a.getWindow().getDecorView(), CheckBox.class).stream().map(CheckBox::isChecked).collect(Collectors.toList());
  }

  @Test public void noDepartmentAndNoIdsSaysNotFound() {
    // Neither a department nor ids, so there is nothing to load and the browser reports it by
    // toast.
    Robolectric.buildActivity(UserListBrowserActivity.class, extras(null, null)).setup();
    assertEquals("未找到人员", SlcTestSupport.toast());
  }
}
