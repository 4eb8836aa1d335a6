/*
 * A Robolectric test of the main screen's My tab against a stub backend with a started session.
 * The backend is changed directly, and the test then checks that the header updates on refresh or
 * on an edit result, that rows open their screens, and that a gated row asks the user to log in
 * once the API token is emptied. AppRunner.clickGap is called before each row click the test makes
 * after the first one.
 */
package com.brivolix.junlv.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.AddressActivity;
import com.brivolix.junlv.activity.PersonalDataActivity;
import com.brivolix.junlv.reconstitution.api.OkHttps;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.reconstitution.ui.main.FirstActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.StubBackend;

/** The My tab: user, balances, medal, refresh, rows opening their screens. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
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

  @Test
  public void myTabShowsUserBalancesAndMedalAndOpensRows() throws Exception {
    Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
    // part_4 is the tab button that shows the My page.
    first.findViewById(R.id.part_4).performClick();
    TextView amount = first.findViewById(R.id.tv_accountAmount);
    // The balance arrives after a request, so its text is polled until it shows 356.50元.
    assertTrue(AppRunner.idleUntil(() -> "356.50元".equals(amount.getText().toString()), 10_000));
    assertEquals("老兵张三", ((TextView) first.findViewById(R.id.tv_user_name)).getText().toString());
    // The middle four digits of the mobile are masked.
    assertEquals("138****0001", ((TextView) first.findViewById(R.id.tv_user_phone_number)).getText().toString());
    ViewGroup badges = first.findViewById(R.id.ll_user_grade_parent);
    AppRunner.idleUntil(() -> badges.getChildAt(1).getVisibility() == View.VISIBLE, 5_000);
    assertEquals(View.VISIBLE, badges.getChildAt(1).getVisibility()); // 120 points: grade 2
    assertEquals(View.GONE, badges.getChildAt(2).getVisibility());

    // pull to refresh fetches the changed user
    Session.call("/api/updateUserInfo", "{\"userName\":\"张三丰\",\"userImage\":\"\"}");
    SwipeRefreshLayout refresh = first.findViewById(R.id.sl_main_content);
    // setRefreshing(true) from code does not call the refresh listener, so the test takes the
    // private mListener and calls onRefresh as a pull would.
    refresh.setRefreshing(true);
    ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
    TextView name = first.findViewById(R.id.tv_user_name);
    assertTrue(AppRunner.idleUntil(() -> "张三丰".equals(name.getText().toString()), 10_000));

    AppRunner.clickGap();
    first.findViewById(R.id.ll_my_address).performClick();
    assertEquals(AddressActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

    // 编辑资料 answers 10001 after a change: the header shows the user PersonalData stored
    AppRunner.clickGap();
    first.findViewById(R.id.ll_set_user_information).performClick();
    // The edit screen is started for a result, so it is taken from the for-result queue.
    Intent edit = shadowOf(first).getNextStartedActivityForResult().intent;
    assertEquals(PersonalDataActivity.class.getName(), edit.getComponent().getClassName());
    // Changes the in-memory user as the edit screen would after a save; the header must take the
    // name from here, not from the backend.
    WholeConfig.mUserInfoBean.userName = "张排长";
    // Also drains the plain started-activity queue, so the null check further down sees only
    // activities started after this point.
    shadowOf(first).getNextStartedActivity();
    shadowOf(first).receiveResult(edit, 10001, new Intent());
    // Handling result 10001 updates the header synchronously, with no request.
    assertEquals("张排长", name.getText().toString());

    // logged out, a gated row asks to log in instead
    OkHttps.apiToken = "";
    AppRunner.clickGap();
    first.findViewById(R.id.ll_member_management).performClick();
    // A gated row starts nothing and shows a login dialog instead.
    assertEquals(null, shadowOf(first).getNextStartedActivity());
    TextView ask = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
    assertEquals("你还未登录，请登录...", ask.getText().toString());
  }
}
