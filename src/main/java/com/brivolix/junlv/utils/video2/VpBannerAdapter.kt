/*
 * Adapts a fixed list of prebuilt Views to a ViewPager, reusing the same View objects instead of
 * creating new ones. Each page position maps to viewList[position % size], and a View is detached
 * from any earlier parent before it is added.
 */
package com.brivolix.junlv.utils.video2

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

open class VpBannerAdapter(
    private val viewList: List<*>
) : PagerAdapter() {

    private val cacheCount = 3
    private val size = viewList.size

    override fun getCount(): Int {
        return size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * With three or fewer views, pages are never removed from the container.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (viewList.size > cacheCount) {
            container.removeView(viewList[position % size] as View)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val vp = (viewList[position % size] as View).parent
        // Detach from any previous parent before re-adding
        if (vp is ViewGroup) {
            vp.removeView(viewList[position % size] as View)
        }
        container.addView(viewList[position % size] as View)
        return viewList[position % size]!!
    }
}
