package com.brivolix.junlv.my;

import android.app.Dialog;
import android.slc.SlcTestSupport;
import android.view.View;
import android.widget.TextView;

import com.brivolix.junlv.AppRunner;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Turns the wheels of a picker dialog as a finger would and presses its 确定. */
final class Pickers {
  private Pickers() {}

  /** The picker dialog once it shows (a loading dialog may show first). */
  static Dialog await() {
    Dialog[] found = new Dialog[1];
    AppRunner.idleUntil(() -> {
      Dialog d = ShadowDialog.getLatestDialog();
      List<View> all = d != null && d.isShowing() ? SlcTestSupport.views(d.getWindow().getDecorView(), View.class) : List.of();
      found[0] = all.stream().anyMatch(v -> v instanceof WheelView) ? d : null;
      return found[0] != null;
    }, 10_000);
    return found[0];
  }

  /** Turns wheel i (in the dialog's order) to item indexes[i]; then submits. */
  static void choose(Dialog dialog, int... indexes) {
    List<View> all = SlcTestSupport.views(dialog.getWindow().getDecorView(), View.class);
    int w = 0;
    for (View v : all) {
      if (!(v instanceof WheelView) || w >= indexes.length) continue;
      ((WheelView) v).setCurrentItem(indexes[w]);
      OnItemSelectedListener l = ReflectionHelpers.getField(v, "onItemSelectedListener");
      if (l != null) l.onItemSelected(indexes[w]);
      w++;
    }
    for (View v : all) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
  }
}
