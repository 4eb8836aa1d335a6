// Stand-in for html-textview (org.sufficientlysecure:html-textview): not served by any registry here; only the members this app calls.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads each &lt;img&gt; of the HTML over HTTP in the background. An empty placeholder is shown
 * first; the loaded picture, scaled down to the view's width, replaces it and the text is laid
 * out again. A picture that cannot be loaded stays empty.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        container = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable holder = new LevelListDrawable();
        holder.setBounds(0, 0, 0, 0);
        LOADER.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = new URL(source).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return;
            }
            if (bitmap == null) return;
            container.post(() -> {
                float density = container.getResources().getDisplayMetrics().density;
                int width = (int) (bitmap.getWidth() * density), height = (int) (bitmap.getHeight() * density);
                int max = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                if (max > 0 && width > max) {
                    height = height * max / width;
                    width = max;
                }
                holder.addLevel(1, 1, new BitmapDrawable(container.getResources(), bitmap));
                holder.setLevel(1);
                holder.setBounds(0, 0, width, height);
                container.setText(container.getText());
            });
        });
        return holder;
    }
}
