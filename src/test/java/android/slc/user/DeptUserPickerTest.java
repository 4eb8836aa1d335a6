/*
 * Tests the department-and-user list screens as admin, reusing DeptPickerTest's extras, shown and
 * result helpers. A browse screen lists a department's sub-departments before its users. It opens
 * the activity named by "itemClick2Path" with the tapped user as data, and it moves down and up
 * the crumbs. The single-choice screen returns the tapped user. The multiple-choice screen keeps
 * checks across department changes and merges them with the preselected users.
 */
package android.slc.user;

import static android.slc.SlcTestSupport.tapRow;
import static android.slc.SlcTestSupport.texts;
import static android.slc.user.DeptPickerTest.extras;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.slc.SlcTestSupport;
import android.slc.appbase.utils.AppIntentUtils;
import android.slc.extras.user.entity.UserInfo;
import android.slc.user.ui.EditPassWordActivity;
import android.slc.user.ui.ud.activity.DeptUserListBrowserActivity;
import android.slc.user.ui.ud.activity.DeptUserListMultipleActivity;
import android.slc.user.ui.ud.activity.DeptUserListSingleActivity;
import android.view.View;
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
import org.robolectric.annotation.Config;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp") // a phone's height: the crumb bar above leaves the list room for the root's users
public class DeptUserPickerTest {
  private StubBackend backend;

  @Before public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    SlcTestSupport.startScaffold();
    SlcTestSupport.login("admin", "admin123");
  }

  @After public void tearDown() { if (backend != null) backend.stop(); }

  @Test public void browseListsDepartmentsThenUsersAndOpensTheClickPath() throws Exception {
    Activity browser = Robolectric.buildActivity(DeptUserListBrowserActivity.class, extras("100", "总公司")
        .putExtra("itemClick2Path", EditPassWordActivity.class.getName())).setup().get();
    // In browse mode, tapping a user starts the activity class named in "itemClick2Path". The
    // texts are read afterwards, while the list is still on screen.
    tapRow(browser, "管理员", 0);
    List<String> shown = texts(browser);
    // Departments come first: 行政部, a department row, is listed before 管理员, a user row.
    assertTrue(shown.indexOf("行政部") < shown.indexOf("管理员") && shown.containsAll(List.of("研发部", "市场部")));
    Activity next = AppRunner.followNext(browser, 5_000);
    assertEquals(EditPassWordActivity.class, next.getClass());
    // The tapped user travels as intent data, unpacked with the same helper that the result
    // screens use.
    assertEquals("admin", AppIntentUtils.<UserInfo>getDataByIntent(next.getIntent()).getUserName());
  }

  @Test public void browseGoesDownIntoADepartmentAndBackUpAlongTheCrumbs() {
    Activity browser = Robolectric.buildActivity(DeptUserListBrowserActivity.class, extras("100", "总公司")).setup().get();
    tapRow(browser, "研发部", 0);
    AppRunner.idleUntil(() -> DeptPickerTest.shown(browser).contains("后端组"), 8_000);
    List<String> down = DeptPickerTest.shown(browser);
    assertTrue(down.containsAll(List.of("总公司", "研发部", "前端组", "后端组")));
    // The root's users sit in the hidden parent list while 研发部 is open.
    assertFalse(down.contains("管理员"));
    tapRow(browser, "总公司", 0); // the root crumb
    List<String> up = DeptPickerTest.shown(browser);
    assertTrue(up.containsAll(List.of("研发部", "市场部", "管理员")));
    assertFalse(up.contains("后端组"));
  }

  @Test public void singleChoiceFinishesWithTheUser() {
    Activity single = Robolectric.buildActivity(DeptUserListSingleActivity.class, extras("104", "后端组")).setup().get();
    tapRow(single, "孙七", 0);
    // Tapping a row in single-choice mode finishes the screen with that user.
    assertEquals("sunqi", DeptPickerTest.<UserInfo>result(single).getUserName());
  }

  @Test public void multipleChoiceGathersCheckedAcrossDepartmentsAndPreselected() {
    // 赵六 belongs to department 103, which is shown only after moving down into 前端组.
    ArrayList<UserInfo> preselected = new ArrayList<>(List.of(new Gson().fromJson("{userId:5,deptId:103,userName:'zhaoliu',nickName:'赵六'}", UserInfo.class)));
    Activity multiple = Robolectric.buildActivity(DeptUserListMultipleActivity.class,
        extras("101", "研发部").putExtra("dataBySelect", preselected)).setup().get();
    tapRow(multiple, "前端组", 0);
    AppRunner.idleUntil(() -> DeptPickerTest.shown(multiple).contains("赵六"), 8_000);
    List<Boolean> checked = SlcTestSupport.views(multiple.getWindow().getDecorView(), CheckBox.class).stream().filter(View::isShown).map(CheckBox::isChecked).collect(Collectors.toList());
    // Only 前端组's visible boxes are counted: the preselected 赵六 is checked and the other user is
    // not.
    assertEquals(List.of(false, true), checked);
    tapRow(multiple, "张三", 0);
    tapRow(multiple, "研发部", 0); // back up along the crumbs
    tapRow(multiple, "后端组", 0);
    AppRunner.idleUntil(() -> DeptPickerTest.shown(multiple).contains("孙七"), 8_000);
    tapRow(multiple, "孙七", 0);
    // Saving collects the checks from every department visited, together with the preselected
    // user.
    SlcTestSupport.views(multiple.getWindow().getDecorView(), Toolbar.class).get(0).getMenu().performIdentifierAction(R.id.action_save, 0);
    List<UserInfo> chosen = DeptPickerTest.result(multiple);
    // Trace: preselected 5, plus 张三 (2) in 前端组 and 孙七 (6) in 后端组, gives {2, 5, 6}.
    assertEquals(List.of(2L, 5L, 6L), chosen.stream().map(UserInfo::getId).sorted().collect(Collectors.toList()));
  }
}
