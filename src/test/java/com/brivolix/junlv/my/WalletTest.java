/*
 * Drives the wallet, withdrawal and withdrawal records screens in Robolectric against a stub
 * backend. Its fixed data supplies the balances, three wallet records, two bank cards and two
 * withdrawal records that the tests expect. The wallet test narrows the records with the date
 * picker through Pickers, which turns each wheel and presses the confirm button. The withdrawal
 * test plays both sides of the card choice: it builds the card list from the intent the withdrawal
 * screen started, then hands the list's result back by hand.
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
import com.brivolix.junlv.activity.MyBankCardActivity;
import com.brivolix.junlv.activity.MyWalletActivity;
import com.brivolix.junlv.activity.WithdrawalActivity;
import com.brivolix.junlv.activity.WithdrawalRecordsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.StubBackend;

/** Wallet with its date filter, withdrawal (card choice, amount checks), withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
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

  /**
   * Reads a TextView's text as a String; throws ClassCastException if the id is not a TextView.
   */
  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  @Test
  public void walletShowsBalancesAndRecordsOfTheChosenDates() {
    Activity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
    ListView records = wallet.findViewById(R.id.lv_my_wallet);
    // The stub holds three records across all dates, so three rows show before any filter is set.
    assertTrue(AppRunner.idleUntil(() -> records.getAdapter() != null && records.getAdapter().getCount() == 3, 10_000));
    assertEquals("¥356.50", text(wallet, R.id.tv_accountAmount));
    assertEquals("¥120.00", text(wallet, R.id.tv_amount));

    // The filter asks for a start date and then an end date, each in its own picker dialog;
    // Pickers.await waits out any loading dialog shown first.
    wallet.findViewById(R.id.ll_time_filtering).performClick();
    // The indexes are zero-based positions in the year, month and day wheels, so month 10 is the
    // eleventh month and day 0 is the first day.
    Pickers.choose(Pickers.await(), 126, 10, 0); // start 2026-11-01
    Pickers.choose(Pickers.await(), 126, 10, 29); // end 2026-11-30
    // Only one of the three records falls inside the chosen range.
    assertTrue(AppRunner.idleUntil(() -> records.getAdapter().getCount() == 1, 10_000));

    // Waits past the double-click guard before each of the two navigation taps.
    AppRunner.clickGap();
    wallet.findViewById(R.id.tv_withdrawal).performClick();
    assertEquals(WithdrawalActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    AppRunner.clickGap();
    wallet.findViewById(R.id.tv_withdrawal_records).performClick();
    assertEquals(WithdrawalRecordsActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void withdrawalShowsDefaultCardChecksAmountAndTakesAnotherCard() {
    Activity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
    assertTrue(AppRunner.idleUntil(() -> "中国工商银行".equals(text(withdrawal, R.id.tv_bankName)), 10_000));
    assertEquals("(尾号3445)", text(withdrawal, R.id.tv_cardNo));
    // Waits for the available amount to load; the outcome is not asserted, but the amount checks
    // below need it loaded.
    AppRunner.idleUntil(() -> text(withdrawal, R.id.tv_amount).contains("120.00"), 5_000);
    // The amount field is still empty here.
    withdrawal.findViewById(R.id.ll_immediate_payment).performClick();
    assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
    ((EditText) withdrawal.findViewById(R.id.et_withdrawalAmount)).setText("120.01");
    AppRunner.clickGap();
    withdrawal.findViewById(R.id.ll_immediate_payment).performClick();
    // 120.01 is one cent above the 120.00 available.
    assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
    ((EditText) withdrawal.findViewById(R.id.et_withdrawalAmount)).setText(".");
    AppRunner.clickGap();
    withdrawal.findViewById(R.id.ll_immediate_payment).performClick();
    // A lone point parses to no amount, so it gets the same message as an empty field.
    assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());

    AppRunner.clickGap();
    withdrawal.findViewById(R.id.rl_choose_bank_card).performClick();
    // The card list is started for a result, with chooseBankCard set so that a tap on a card
    // returns it.
    ShadowActivity.IntentForResult choose = shadowOf(withdrawal).getNextStartedActivityForResult();
    assertTrue(choose.intent.getBooleanExtra("chooseBankCard", false));
    // Robolectric does not run the started activity, so the test builds it from the same intent.
    Activity cards = Robolectric.buildActivity(MyBankCardActivity.class, choose.intent).setup().get();
    ListView list = cards.findViewById(R.id.lv_my_bank_card);
    // Both cards from the stub must be laid out before a row can be tapped.
    assertTrue(AppRunner.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2, 10_000));
    list.getChildAt(1).findViewById(R.id.ll_bank_background).performClick();
    assertTrue(cards.isFinishing());
    // The card list's result code and intent are delivered to the withdrawal screen by hand, and
    // the screen then shows the second card's bank.
    shadowOf(withdrawal).receiveResult(choose.intent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
    assertEquals("招商银行", text(withdrawal, R.id.tv_bankName));
  }

  @Test
  public void withdrawalRecordsListNewestFirst() {
    Activity records = Robolectric.buildActivity(WithdrawalRecordsActivity.class).setup().get();
    ListView list = records.findViewById(R.id.lv_wallet_records);
    // The stub holds two withdrawal records.
    assertTrue(AppRunner.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2, 10_000));
    // The newest record comes first and is still unsettled; the older one is settled.
    assertEquals("2026-11-30 12:00:00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_createTime)).getText().toString());
    assertEquals("未结算", ((TextView) list.getChildAt(0).findViewById(R.id.tv_settleState)).getText().toString());
    assertEquals("已结算", ((TextView) list.getChildAt(1).findViewById(R.id.tv_settleState)).getText().toString());
  }
}
