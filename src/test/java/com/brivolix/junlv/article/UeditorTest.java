/*
 * Covers the policy-interpretation and red-tourism screens, which both open detail pages built
 * from editor content, against a per-test stub backend. The policy test follows a list row into
 * NewsDetailActivity and checks view counting, like toggling, commenting and liking a comment,
 * reading the counters back from the backend. The red-tourism tests check the list, the banner and
 * a detail page. They also check that a list load against a stopped backend still ends the refresh
 * spinner.
 */
package com.brivolix.junlv.article;

import static com.brivolix.junlv.AppRunner.idleUntil;
import static com.brivolix.junlv.Session.call;
import static com.brivolix.junlv.Session.row;
import static com.brivolix.junlv.Session.texts;
import static com.brivolix.junlv.Session.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.slc.appbase.utils.AppIntentUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.NewsDetailActivity;
import com.brivolix.junlv.reconstitution.ui.policy.PolicyInterpretationActivity;
import com.brivolix.junlv.reconstitution.ui.red_tourism.RedTourismActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class UeditorTest {
  private StubBackend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    Session.start(true);
  }

  @After
  public void tearDown() {
    if (backend != null) backend.stop();
  }

  /**
   * Returns the whole detail reply for an editor page: the per-user view count sits at the top
   * level, and the entity sits under appUeditorEntity.
   */
  private static JsonObject page(int id) throws Exception {
    return call("/api/ueditorContentDetails", "{\"ueditorId\":" + id + "}").getAsJsonObject();
  }

  @Test
  public void policyListOpensThePageWhichCountsLikesAndTakesComments() throws Exception {
    Intent intent = AppIntentUtils.getIntentByBundle(PolicyInterpretationActivity.class, AppIntentUtils.getBundleByData(1));
    Activity list = Robolectric.buildActivity(PolicyInterpretationActivity.class, intent.putExtra("titleLabel", "政策解读")).setup().get();
    View root = list.getWindow().getDecorView();
    assertTrue(idleUntil(() -> texts(root).contains("退役军人就业创业扶持政策|"), 10_000));
    // No red-tourism entry may appear in the policy list.
    assertFalse(texts(root).contains("井冈山"));
    // The tap goes to the row found by its title text.
    row(root, "退役军人优待政策解读").performClick();
    Activity details = AppRunner.followNext(list, 5_000);
    assertTrue(details instanceof NewsDetailActivity);
    View d = details.getWindow().getDecorView();
    assertTrue(idleUntil(() -> texts(d).contains("退役军人凭优待证"), 5_000));
    // Opening the page records one view for this user, polled here, before readNum is checked
    // against 321.
    assertTrue(idleUntil(() -> { try { return page(1).get("userPageView").getAsInt() == 1; } catch (Exception e) { return false; } }, 5_000));
    assertEquals(321, page(1).getAsJsonObject("appUeditorEntity").get("readNum").getAsInt());

    TextView likes = details.findViewById(R.id.tv_contentLike);
    details.findViewById(R.id.ll_imageTextLike).performClick();
    // Likes go from 8 to 9 on the first tap and back to 8 on the second.
    assertTrue(idleUntil(() -> "9".contentEquals(likes.getText()), 5_000));
    idleUntil(() -> false, 1_500); // past the click throttle
    details.findViewById(R.id.ll_imageTextLike).performClick();
    assertTrue(idleUntil(() -> "8".contentEquals(likes.getText()), 5_000));

    idleUntil(() -> false, 1_500);
    details.findViewById(R.id.ll_comments).performClick();
    Dialog dialog = Session.commentDialog();
    ((EditText) dialog.findViewById(R.id.et_comment)).setText("政策很好");
    dialog.findViewById(R.id.tv_ok).performClick();
    TextView comments = details.findViewById(R.id.tv_comment);
    // The count reaching 1 shows the page started with no comments.
    assertTrue(idleUntil(() -> "1".contentEquals(comments.getText()), 5_000));
    idleUntil(() -> false, 1_500);
    details.findViewById(R.id.ll_comment1).performClick();
    Activity commentList = AppRunner.followNext(details, 5_000);
    View c = commentList.getWindow().getDecorView();
    assertTrue(idleUntil(() -> texts(c).contains("政策很好"), 5_000));
    commentList.findViewById(R.id.iv_user_like_record).performClick();
    // The comment-list request keys the page by imageTextId even for editor pages; polling stops
    // once the first comment's userLikeRecord is 1.
    assertTrue(idleUntil(() -> { try { return call("/api/ueditorCommentList", "{\"imageTextId\":1,\"currPage\":1,\"pageSize\":15}")
        .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("userLikeRecord").getAsInt() == 1; } catch (Exception e) { return false; } }, 5_000));
  }

  @Test
  public void redTourismShowsItsBannerAndPagesAndOpensOne() throws Exception {
    Activity list = Robolectric.buildActivity(RedTourismActivity.class, new Intent().putExtra("titleLabel", "红色旅游")).setup().get();
    View root = list.getWindow().getDecorView();
    assertTrue(idleUntil(() -> texts(root).contains("井冈山红色之旅") && texts(root).contains("延安革命纪念地"), 10_000));
    // The policy page's title must not appear among the tourism entries.
    assertFalse(texts(root).contains("政策"));
    // The banner's first child is its ViewPager, whose adapter count is polled below.
    ViewPager banner = (ViewPager) ((ViewGroup) list.findViewById(R.id.banner)).getChildAt(0);
    assertTrue(idleUntil(() -> banner.getAdapter().getCount() == 1, 5_000)); // the one carousel of type 4
    row(root, "井冈山红色之旅").performClick();
    Activity details = AppRunner.followNext(list, 5_000);
    View d = details.getWindow().getDecorView();
    assertTrue(idleUntil(() -> texts(d).contains("黄洋界"), 5_000));
  }

  @Test
  public void redTourismListFailureEndsTheRefresh() throws Exception {
    // Stopping the backend makes every request fail, and nulling the field keeps tearDown from
    // stopping it a second time.
    backend.stop();
    backend = null;
    Activity list = Robolectric.buildActivity(RedTourismActivity.class, new Intent().putExtra("titleLabel", "红色旅游")).setup().get();
    SwipeRefreshLayout swipe = list.findViewById(R.id.developersContentView);
    // The test passes only if the failure path turns refreshing off within 10 seconds.
    assertTrue(idleUntil(() -> !swipe.isRefreshing(), 10_000));
  }
}
