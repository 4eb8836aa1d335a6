/*
 * Robolectric tests of the bank-card list and the add-card form against a stub backend with a
 * started session. Actions are taken on the screen, and their effect is checked both in the list
 * rows and in the card list that cards() reads back from the backend. The list test assumes a seed
 * user with two cards, the default listed first.
 */
package com.brivolix.junlv.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivolix.junlv.AppRunner;
import com.brivolix.junlv.R;
import com.brivolix.junlv.Session;
import com.brivolix.junlv.activity.AddBankCardActivity;
import com.brivolix.junlv.activity.MyBankCardActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

/** Bank cards: default switch, removal, adding one with the bank list. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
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

  /** The user's cards as the backend lists them (the default first). */
  private static JsonArray cards() throws Exception {
    // Reading the cards from the backend checks the stored state, not just what the screen shows;
    // the array is in the backend's order, default first.
    return Session.call("/api/listBankUserInfo", "{}").getAsJsonArray();
  }

  @Test
  public void defaultSwitchesAndCardIsRemoved() throws Exception {
    Activity activity = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
    ListView list = activity.findViewById(R.id.lv_my_bank_card);
    // Waits for both seed cards to be laid out, since the rows are read by child index.
    assertTrue(AppRunner.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2, 10_000));
    // In this list the view with this id sets the default, as the toast shows; pressing it on the
    // current default is refused locally.
    list.getChildAt(0).findViewById(R.id.tv_modify_address).performClick();
    assertEquals("已经是默认银行卡!", ShadowToast.getTextOfLatestToast());

    list.getChildAt(1).findViewById(R.id.tv_modify_address).performClick(); // 招商银行 becomes the default
    // Polls the backend until the other card is first; a failed call counts as not yet, so a
    // transient error does not end the wait early.
    assertTrue(AppRunner.idleUntil(() -> {
      try {
        return cards().get(0).getAsJsonObject().get("bankName").getAsString().equals("招商银行");
      } catch (Exception e) {
        return false;
      }
    }, 10_000));
    // The former default is now second with isDefault 0, so there is only one default.
    assertEquals(0, cards().get(1).getAsJsonObject().get("isDefault").getAsInt());

    // the list reloads with the new default first (its card number ends in 5678)
    assertTrue(AppRunner.idleUntil(() -> list.getChildCount() == 2 && ((TextView) list.getChildAt(0)
        .findViewById(R.id.tv_cardNo)).getText().toString().endsWith("5678"), 10_000));
    list.getChildAt(0).findViewById(R.id.tv_delete_address).performClick(); // the default goes, the other takes over
    assertTrue(AppRunner.idleUntil(() -> list.getChildCount() == 1, 10_000));
    // After the default is removed, the remaining card is promoted, so isDefault goes to 1 rather
    // than leaving no default.
    assertEquals("中国工商银行", cards().get(0).getAsJsonObject().get("bankName").getAsString());
    assertEquals(1, cards().get(0).getAsJsonObject().get("isDefault").getAsInt());
  }

  @Test
  public void cardIsAddedWithTheFirstBankOfTheList() throws Exception {
    Activity activity = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
    // With every field empty, the name check fires first.
    activity.findViewById(R.id.tv_save_and_use).performClick();
    assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
    ((EditText) activity.findViewById(R.id.et_peopleName)).setText("张三");
    ((EditText) activity.findViewById(R.id.et_IdCard)).setText("110101198001011234");
    ((EditText) activity.findViewById(R.id.et_cardNo)).setText("6228480012345678901");
    ((EditText) activity.findViewById(R.id.et_phoneNumber)).setText("13800000001");
    activity.findViewById(R.id.tv_save_and_use).performClick();
    // The bank is validated only after the four text fields are filled.
    assertEquals("请选择所属银行", ShadowToast.getTextOfLatestToast());

    activity.findViewById(R.id.ll_bankName).performClick();
    Pickers.choose(Pickers.await(), 0); // 中国工商银行, the list's first
    activity.findViewById(R.id.tv_save_and_use).performClick();
    assertTrue(AppRunner.idleUntil(activity::isFinishing, 10_000));
    // 10001 is the result code the form returns on a saved card.
    assertEquals(10001, shadowOf(activity).getResultCode());
    // The new card comes after the two seed cards, at index 2, with the bank code of the first
    // bank in the list.
    assertEquals(3, cards().size());
    assertEquals("ICBC", cards().get(2).getAsJsonObject().get("bigBankCode").getAsString());
  }
}
