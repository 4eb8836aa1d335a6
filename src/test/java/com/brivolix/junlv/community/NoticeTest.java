/*
 * Checks that the notice screen lists messages newest first, against a stub backend started in
 * setUp and stopped in tearDown. The test asks the backend directly for up to 100 messages, then
 * builds NoticeActivity and checks its list against that answer.
 */
package com.brivolix.junlv.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.activity.NoticeActivity;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.bean.ListMsgContentBean;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
  private StubBackend backend;

  @Before public void setUp() throws Exception {
    backend = AppRunner.startBackend();
    Session.start(true);
  }

  @After public void tearDown() { if (backend != null) backend.stop(); }

  @Test public void messagesNewestFirst() throws Exception {
    JsonArray all = Session.call("/api/listMsgContent", "{\"currPage\":1,\"pageSize\":100}").getAsJsonObject().getAsJsonArray("list");
    Activity notice = Robolectric.buildActivity(NoticeActivity.class).setup().get();
    ListView lv = notice.findViewById(R.id.listView_help_record);
    assertTrue(AppRunner.idleUntil(() -> lv.getAdapter() != null, 10_000));
    // The screen shows one page of at most 10 rows. With 12 messages the adapter holds 10, and
    // with 3 it holds 3.
    assertEquals(Math.min(all.size(), 10), lv.getAdapter().getCount());
    // Each row's createTime must compare strictly greater than the next row's, so two equal
    // timestamps fail the test.
    for (int i = 1; i < lv.getAdapter().getCount(); i++) {
      assertTrue(((ListMsgContentBean) lv.getAdapter().getItem(i - 1)).getCreateTime()
          .compareTo(((ListMsgContentBean) lv.getAdapter().getItem(i)).getCreateTime()) > 0);
    }
    assertTrue(Session.texts(lv).contains(((ListMsgContentBean) lv.getAdapter().getItem(0)).getTitle()));
  }
}
