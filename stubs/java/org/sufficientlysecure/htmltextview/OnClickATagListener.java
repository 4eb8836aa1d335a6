// Stand-in for html-textview (org.sufficientlysecure:html-textview): not served by any registry here; only the members this app calls.
package org.sufficientlysecure.htmltextview;

import android.view.View;

import androidx.annotation.Nullable;

public interface OnClickATagListener {
    /** @return true when the click was handled; false lets the link open as usual. */
    boolean onClick(View widget, String spannedText, @Nullable String href);
}
