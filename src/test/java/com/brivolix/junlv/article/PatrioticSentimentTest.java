/*
 * Exercises the patriotic-sentiment article screens against a stub backend, with
 * Session.start(true) run before each test. The list tests build activities from intents and poll
 * the window's collected text until the backend's categories and articles appear. The detail test
 * follows a list tap into an article and checks view counting, like toggling, commenting and the
 * comment list. Where the screen does not show a counter, the test reads it from the backend. The
 * comment-list test toggles a comment's like, then checks that a blank comment is refused while a
 * real one is stored.
 */
package com.brivolix.junlv.article;

import static com.brivolix.junlv.AppRunner.idleUntil;
import static com.brivolix.junlv.Session.call;
import static com.brivolix.junlv.Session.texts;
import static com.brivolix.junlv.Session.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.PatrioticSentimentActivity;
import com.brivolix.junlv.activity.PhotoViewActivity;
import com.brivolix.junlv.reconstitution.ui.carin_heroes.CarinHeroesActivity;
import com.brivolix.junlv.reconstitution.ui.comment.PatrioticCommentActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class PatrioticSentimentTest {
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
   * Sets the component on the given intent so its extras travel with a launch intent aimed at cls;
   * the same intent object is changed and handed to the builder.
   */
  private static Activity open(Class<? extends Activity> cls, Intent extras) {
    return Robolectric.buildActivity(cls, extras.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup().get();
  }

  /**
   * Reads an article directly from the backend and returns the appImageTextContentEntity object of
   * the detail reply for the given id.
   */
  private static JsonObject article(int id) throws Exception {
    return call("/api/imageTextContentDetails", "{\"imageTextId\":" + id + "}").getAsJsonObject().getAsJsonObject("appImageTextContentEntity");
  }

  @Test
  public void categoriesBecomeTabsEachListingItsArticles() {
    Activity a = open(PatrioticSentimentActivity.class, new Intent().putExtra("titleLabel", "家国情怀"));
    ViewPager pager = a.findViewById(R.id.viewPager);
    View root = a.getWindow().getDecorView();
    // Categories and lists load asynchronously, so the test waits up to 10 seconds for the first
    // article to render.
    assertTrue(idleUntil(() -> texts(root).contains("我和我的祖国"), 10_000));
    // Four pages are expected, one for each tab title checked next.
    assertEquals(4, pager.getAdapter().getCount());
    // The tab titles are expected in this order, each followed by a | in the collected text.
    assertTrue(texts(root).contains("家国情怀|军旅记忆|尊崇英雄|礼赞英雄|"));
    // The article shown by the type-3 screen in the other tests must not appear under any of these
    // tabs.
    assertFalse(texts(root).contains("老兵的故事"));
  }

  @Test
  public void caringHeroesShowsTheTwoHeroTypes() {
    Activity a = open(CarinHeroesActivity.class, new Intent().putExtra("titleLabel", "关爱英雄"));
    View root = a.getWindow().getDecorView();
    // Both hero-type titles must appear together, and the article listed by the category tabs must
    // not.
    assertTrue(idleUntil(() -> texts(root).contains("老兵的故事") && texts(root).contains("礼赞英雄"), 10_000));
    assertFalse(texts(root).contains("我和我的祖国"));
  }

  @Test
  public void loadingPastTheLastPageSaysSo() {
    // Opening by a single type instead of a title hides the tab indicator, as the next assertion
    // checks.
    Activity a = open(PatrioticSentimentActivity.class, new Intent().putExtra("type", 3));
    View root = a.getWindow().getDecorView();
    assertTrue(idleUntil(() -> texts(root).contains("老兵的故事"), 10_000));
    assertEquals(View.GONE, a.findViewById(R.id.magicIndicator).getVisibility());
    ((RefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
    assertTrue(idleUntil(() -> "已经到底了！".equals(ShadowToast.getTextOfLatestToast()), 5_000));
  }

  @Test
  public void detailsCountTheViewTogglesTheLikeAndTakesAComment() throws Exception {
    Activity list = open(PatrioticSentimentActivity.class, new Intent().putExtra("type", 3));
    View root = list.getWindow().getDecorView();
    assertTrue(idleUntil(() -> texts(root).contains("老兵的故事"), 10_000));
    list.findViewById(R.id.ll_product_details).performClick();
    Activity details = AppRunner.followNext(list, 5_000);
    TextView likes = details.findViewById(R.id.tv_contentLike);
    // The like count starts at 10, and the carousel image view must exist before the test can tap
    // it.
    assertTrue(idleUntil(() -> "10".contentEquals(likes.getText()) && details.findViewById(R.id.rl_rotation_chart_height) != null, 5_000));
    details.findViewById(R.id.rl_rotation_chart_height).performClick();
    assertEquals(PhotoViewActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    // Opening the details raises pageView to 151 on the backend; request errors return false, so
    // polling continues until the timeout.
    assertTrue(idleUntil(() -> { try { return article(1).get("pageView").getAsInt() == 151; } catch (Exception e) { return false; } }, 5_000));

    // Each tap is preceded by 1.5 seconds of idling so that consecutive taps are not dropped.
    idleUntil(() -> false, 1_500);
    details.findViewById(R.id.ll_imageTextLike).performClick();
    // The first tap likes the article (10 to 11), and the tap below unlikes it back to 10.
    assertTrue(idleUntil(() -> "11".contentEquals(likes.getText()), 5_000));
    assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
    idleUntil(() -> false, 1_500); // past the click throttle
    details.findViewById(R.id.ll_imageTextLike).performClick();
    assertTrue(idleUntil(() -> "10".contentEquals(likes.getText()), 5_000));

    idleUntil(() -> false, 1_500);
    details.findViewById(R.id.ll_comments).performClick();
    // Session.commentDialog hands back the dialog opened by the comment button so the test can
    // type into it and submit.
    Dialog dialog = Session.commentDialog();
    ((EditText) dialog.findViewById(R.id.et_comment)).setText("向英雄致敬");
    dialog.findViewById(R.id.tv_ok).performClick();
    TextView comments = details.findViewById(R.id.tv_comment);
    // The count reaches 2: the new comment plus the one the comment list later shows already
    // present.
    assertTrue(idleUntil(() -> "2".contentEquals(comments.getText()), 5_000));
    assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

    idleUntil(() -> false, 1_500);
    details.findViewById(R.id.ll_comment1).performClick();
    Activity commentList = AppRunner.followNext(details, 5_000);
    View listRoot = commentList.getWindow().getDecorView();
    assertTrue(idleUntil(() -> texts(listRoot).contains("向英雄致敬") && texts(listRoot).contains("致敬老兵！"), 5_000));
    // pageView is still 151 here, so none of the later steps counted another view.
    assertEquals(151, article(1).get("pageView").getAsInt());
  }

  @Test
  public void commentListLikesOnceUnlikesAndRefusesAnEmptyComment() throws Exception {
    // The intent carries article id 1 as its data, the same id the page query below asks for.
    Activity a = open(PatrioticCommentActivity.class, android.slc.appbase.utils.AppIntentUtils.getIntentByData(PatrioticCommentActivity.class, 1));
    View root = a.getWindow().getDecorView();
    assertTrue(idleUntil(() -> texts(root).contains("致敬老兵！") && texts(root).contains("感谢您的关注"), 10_000));
    String page = "{\"imageTextId\":1,\"currPage\":1,\"pageSize\":15}";
    a.findViewById(R.id.iv_user_like_record).performClick();
    // One tap makes the first comment read 1/1; the second tap below returns it to 0/0.
    assertTrue(idleUntil(() -> likes(page).equals("1/1"), 5_000));
    idleUntil(() -> false, 1_500); // the list reloads the liked row
    a.findViewById(R.id.iv_user_like_record).performClick();
    assertTrue(idleUntil(() -> likes(page).equals("0/0"), 5_000));

    withText(root, "写评论…").performClick();
    Dialog dialog = Session.commentDialog();
    ((EditText) dialog.findViewById(R.id.et_comment)).setText("   ");
    dialog.findViewById(R.id.tv_ok).performClick();
    // Whitespace-only text is refused: the dialog stays open and the backend still holds one
    // comment.
    assertTrue(dialog.isShowing());
    assertEquals(1, call("/api/imageTextCommentList", page).getAsJsonObject().get("totalCount").getAsInt());
    ((EditText) dialog.findViewById(R.id.et_comment)).setText("新的评论");
    dialog.findViewById(R.id.tv_ok).performClick();
    assertTrue(idleUntil(() -> texts(root).contains("新的评论"), 5_000));
    assertEquals(2, call("/api/imageTextCommentList", page).getAsJsonObject().get("totalCount").getAsInt());
  }

  /** The first comment's like state as "userLikeRecord/commentLike". */
  private static String likes(String page) {
    try {
      JsonObject c = call("/api/imageTextCommentList", page).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
      return c.get("userLikeRecord").getAsInt() + "/" + c.get("commentLike").getAsInt();
    } catch (Exception e) {
      // Any failure, such as an empty list, gives an empty string that never matches the expected
      // values, so idleUntil keeps polling.
      return "";
    }
  }
}
