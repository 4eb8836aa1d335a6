// Stand-in for CarouselView (com.synnapps:carouselview): not served by any registry here; only the members this app calls.
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Only the view itself is used (found in a layout); no pages are ever given to it. */
public class CarouselView extends FrameLayout {
    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
