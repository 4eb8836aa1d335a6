// Stand-in for CarouselView (com.synnapps:carouselview): not served by any registry here; only the members this app calls.
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
