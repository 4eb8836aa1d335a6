package com.brivolix.junlv.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolix.junlv.AppRunner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the Home-area tests. */
final class Home {
  private Home() {}

  /** Row i of a list, bound by its own adapter. */
  static View item(RecyclerView rv, int i) {
    RecyclerView.Adapter a = rv.getAdapter();
    RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
    a.bindViewHolder(h, i);
    return h.itemView;
  }

  /** Row i as the list lays it out (for adapters that read the holder's position). */
  static View shown(RecyclerView rv, int i) {
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 3000);
    return rv.findViewHolderForAdapterPosition(i).itemView;
  }

  /** Clicks after the click-debounce interval (500 ms) has passed. */
  static void click(View v) {
    AppRunner.clickGap();
    v.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The shown dialog whose views hold this text, or null. */
  static Dialog dialog(String text) {
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.getWindow() != null && has(d.getWindow().getDecorView(), text)) return d;
    }
    return null;
  }

  static boolean has(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
    }
    return false;
  }

  static Intent next() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }
}
