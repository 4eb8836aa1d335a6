/*
 * Tests the Home tab of FirstActivity against a stub backend started in setUp and stopped in
 * tearDown. It covers the category grid, the banner with a video entry, the fund total and the
 * donation ticker. It also covers paged products, hot-search keywords, the banner image download,
 * an empty donation history, and the logged-in user, message popup and articles. home() builds the
 * activity and loaded() waits for its feed; HomeLocationTest and HomeRoutingTest reuse both. Many
 * expected values are read straight from the backend through Session, so they follow the stub
 * data.
 */
package com.brivolix.junlv.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.SingleProductListActivity;
import com.brivolix.junlv.reconstitution.config.WholeConfig;
import com.brivolix.junlv.reconstitution.ui.main.FirstActivity;
import com.brivolix.junlv.utils.video2.DataBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

/** The Home tab: grid, banner, fund, ticker, paged products; logged in: user, message popup, articles. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
  private StubBackend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppRunner.startBackend();
  }

  @After
  public void tearDown() {
    if (backend != null) backend.stop();
  }

  static Activity home() {
    return loaded(Robolectric.buildActivity(FirstActivity.class).setup().get());
  }

  /**
   * Waits up to 20 s until both the product and grid lists have adapters. Any FirstActivity can be
   * passed in, including one reached from the launcher.
   */
  static Activity loaded(Activity a) {
    RecyclerView products = a.findViewById(R.id.recyclerView_like);
    RecyclerView grid = a.findViewById(R.id.recyclerView_list);
    assertTrue(AppRunner.idleUntil(() -> products.getAdapter() != null && grid.getAdapter() != null, 20_000));
    return a;
  }

  @Test
  public void feedShowsGridBannerFundTickerAndPagesProducts() throws Exception {
    Activity a = home();
    RecyclerView grid = a.findViewById(R.id.recyclerView_list);
    // The grid has 8 tiles. Home.item binds row 0 through the adapter itself, so no layout pass is
    // needed.
    assertEquals(8, grid.getAdapter().getItemCount());
    assertEquals("精选产品", ((TextView) Home.item(grid, 0).findViewById(R.id.tv_classification_name)).getText().toString());

    Banner banner = a.findViewById(R.id.banner);
    assertTrue(AppRunner.idleUntil(() -> banner.getAdapter() != null, 5000));
    assertEquals(3, banner.getRealCount());
    // Banner index 2 is the video entry. It must have viewType 2 and a URL built from the
    // configured file base URL and the file name.
    DataBean video = (DataBean) banner.getAdapter().getData(2);
    assertEquals(2, video.getViewType());
    assertEquals(WholeConfig.configBean.getFileBaseUrl() + "banner_video.mp4", video.getVideoUrl());

    TextView fund = a.findViewById(R.id.tv_accumulate_amount);
    // The expected total comes from the /api/helpAccount answer. The shown text only has to parse
    // to the same number within 0.001, so a form such as 12800.00 also passes.
    double total = Session.answer("/api/helpAccount", "").getAsJsonObject("data").get("accumulateAmount").getAsDouble();
    assertTrue(AppRunner.idleUntil(() -> fund.getText().length() > 0, 5000));
    assertEquals(total, Double.parseDouble(fund.getText().toString()), 0.001);
    RecyclerView ticker = a.findViewById(R.id.ar_recyclerview);
    assertTrue(AppRunner.idleUntil(() -> ticker.getAdapter() != null, 5000));
    assertTrue(((TextView) Home.item(ticker, 0).findViewById(R.id.tv_userName)).getText().toString().contains("捐赠"));

    // 12 products: page 1 has 10, load more adds the last 2, a further load more only says so
    RecyclerView products = a.findViewById(R.id.recyclerView_like);
    // 12 products: the first page must bind exactly 10 before load-more is tried.
    assertTrue(AppRunner.idleUntil(() -> products.getAdapter().getItemCount() == 10, 5000));
    RefreshLayout refresh = a.findViewById(R.id.refreshLayout);
    refresh.autoLoadMore();
    assertTrue(AppRunner.idleUntil(() -> products.getAdapter().getItemCount() == 12, 5000));
    // The 1.5 s pause lets the finished load-more settle, so the next one is a fresh request.
    AppRunner.idleUntil(() -> false, 1500);
    refresh.autoLoadMore();
    assertTrue(AppRunner.idleUntil(() -> "已经到底了！".equals(ShadowToast.getTextOfLatestToast()), 5000));
    assertEquals(12, products.getAdapter().getItemCount());
    // pull to refresh starts again from page 1
    AppRunner.idleUntil(() -> false, 2000);
    refresh.autoRefresh();
    AppRunner.idleUntil(() -> products.getAdapter().getItemCount() == 10, 5000);
    assertEquals(10, products.getAdapter().getItemCount());
  }

  /** 热门搜索 shows the most searched keywords and 更多 passes them on; a search from the box counts. */
  @Test
  public void hotSearchShowsTheMostSearchedKeywords() throws Exception {
    Activity a = home();
    RecyclerView hot = a.findViewById(R.id.rv_hot_search_list);
    // Three keywords show at first, with the first one on top. The more entry must pass all three
    // on in the SearchRecordBean extra.
    assertTrue(AppRunner.idleUntil(() -> hot.getChildCount() == 3, 10_000));
    assertEquals("小米", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_search_key)).getText().toString());
    Home.click(a.findViewById(R.id.rl_hot_search_list));
    assertEquals(3, ((ArrayList<?>) Home.next().getSerializableExtra("SearchRecordBean")).size());

    // The same keyword is searched twice, and each time the result screen is built so its search
    // reaches the backend. After a refresh, the hot list must grow to four with that keyword
    // first.
    for (int i = 0; i < 2; i++) {
      ((EditText) a.findViewById(R.id.et_veteranName)).setText("水壶");
      Home.click(a.findViewById(R.id.iv_commodity_search));
      RecyclerView found = Robolectric.buildActivity(SingleProductListActivity.class, Home.next()).setup().get()
          .findViewById(R.id.recyclerView_like);
      assertTrue(AppRunner.idleUntil(() -> found.getAdapter() != null, 10_000));
    }
    AppRunner.idleUntil(() -> false, 2000);
    ((RefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh();
    assertTrue(AppRunner.idleUntil(() -> hot.getChildCount() == 4, 10_000));
    assertEquals("水壶", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_search_key)).getText().toString());
  }

  @Test
  public void bannerImageAnswersFromTheConfiguredAddress() throws Exception {
    Banner banner = home().findViewById(R.id.banner);
    assertTrue(AppRunner.idleUntil(() -> banner.getAdapter() != null, 5000));
    // Fetches the first banner image with a plain OkHttp client. A 200 answer whose body ImageIO
    // can decode shows that the configured address serves a real image.
    Request image = new Request.Builder().url(((DataBean) banner.getAdapter().getData(0)).getImageUrl()).build();
    try (Response r = new OkHttpClient().newCall(image).execute()) {
      assertEquals(200, r.code());
      assertNotNull(ImageIO.read(r.body().byteStream()));
    }
  }

  @Test
  public void tickerTellsHowLongAgoTheDonationWas() throws Exception {
    RecyclerView ticker = home().findViewById(R.id.ar_recyclerview);
    assertTrue(AppRunner.idleUntil(() -> ticker.getAdapter() != null, 5000));
    String made = Session.call("/api/helpAccountRecordDetails", "{\"currPage\":1,\"pageSize\":1}").getAsJsonObject()
        .getAsJsonArray("list").get(0).getAsJsonObject().get("createTime").getAsString();
    // The space is replaced with T so LocalDateTime.parse accepts the backend's timestamp. toDays
    // truncates, so a donation 3 days and 5 hours old must read 3天前.
    long days = Duration.between(LocalDateTime.parse(made.replace(' ', 'T')), LocalDateTime.now()).toDays();
    assertEquals(days + "天前", ((TextView) Home.item(ticker, 0).findViewById(R.id.tv_createTime)).getText().toString());
  }

  @Test
  public void homeOpensBeforeAnyDonation() throws Exception {
    // Stops the shared backend and starts a new one on a temporary copy of the stub data, with an
    // emptied donation list. The port comes from the stub.port property, or else the default.
    backend.stop();
    Path dir = Files.createTempDirectory("stub");
    Path data = Paths.get(StubBackend.class.getResource("/stubs/backend/store.json").toURI()).getParent();
    try (Stream<Path> files = Files.list(data)) {
      // The stream's iterator is cast to Iterable so the for loop can walk it. Only regular files
      // next to store.json are copied.
      for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) Files.copy(f, dir.resolve(f.getFileName()));
    }
    JsonObject help = JsonParser.parseString(Files.readString(dir.resolve("help.json"))).getAsJsonObject();
    help.add("helpAccountRecordDetails", new JsonArray());
    Files.writeString(dir.resolve("help.json"), help.toString());
    backend = new StubBackend(dir.toString());
    backend.start(Integer.getInteger("stub.port", StubBackend.DEFAULT_PORT));
    RecyclerView ticker = home().findViewById(R.id.ar_recyclerview);
    assertTrue(AppRunner.idleUntil(() -> ticker.getAdapter() != null, 5000));
    // Even with no donations, the ticker must bind and show at least one row.
    assertTrue(AppRunner.idleUntil(() -> ticker.getChildCount() > 0, 2000));
  }

  @Test
  public void loggedInLoadsUserShowsNewestMessageOnceAndArticles() throws Exception {
    // The login is stored before Home is built, so its startup loads the user, the newest message
    // and the articles.
    Session.keepLogin(Session.MOBILE, "123456");
    Activity a = home();
    assertTrue(AppRunner.idleUntil(() -> WholeConfig.mUserInfoBean != null, 10_000));
    assertEquals("老兵张三", WholeConfig.mUserInfoBean.getUserName());
    String newest = Session.answer("/api/listMsgContent", "{\"currPage\":1,\"pageSize\":1}").getAsJsonObject("data")
        .getAsJsonArray("list").get(0).getAsJsonObject().get("title").getAsString();
    // The popup is found by the newest message's title, and its button must close it.
    assertTrue(AppRunner.idleUntil(() -> Home.dialog(newest) != null, 10_000));
    Dialog popup = Home.dialog(newest);
    popup.findViewById(R.id.register_button).performClick();
    assertTrue(!popup.isShowing());
    RecyclerView articles = a.findViewById(R.id.recyclerView_list_wz);
    assertTrue(AppRunner.idleUntil(() -> articles.getAdapter() != null, 10_000));
    assertEquals(3, articles.getAdapter().getItemCount());

    // the same message is not shown again
    ShadowDialog.reset();
    // After ShadowDialog is reset, a fresh Home is built and given 3 s to run. No dialog with that
    // title may appear, so the message already shown is not offered again.
    home();
    AppRunner.idleUntil(() -> false, 3000);
    assertNull(Home.dialog(newest));
  }
}
