// Stand-in for html-textview (org.sufficientlysecure:html-textview): not served by any registry here; only the members this app calls.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** A TextView showing HTML through Html.fromHtml, with clickable &lt;a&gt; links. */
public class HtmlTextView extends TextView {
    private OnClickATagListener onClickATagListener;

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span), end = text.getSpanEnd(span), flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new ATagSpan(span.getURL()), start, end, flags);
        }
        // fromHtml ends paragraphs with line breaks; the last ones would only add empty lines.
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) end--;
        text.delete(end, text.length());
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnClickATagListener(OnClickATagListener onClickATagListener) {
        this.onClickATagListener = onClickATagListener;
    }

    /** Asks the listener first; opens the link only when the listener did not handle it. */
    private class ATagSpan extends URLSpan {
        ATagSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            Spanned text = (Spanned) getText();
            String spannedText = text.subSequence(text.getSpanStart(this), text.getSpanEnd(this)).toString();
            if (onClickATagListener == null || !onClickATagListener.onClick(widget, spannedText, getURL())) super.onClick(widget);
        }
    }
}
