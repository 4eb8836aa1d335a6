/*
 * Page transformer that shrinks and nudges ViewPager pages as they move away from the centre,
 * scaling to 0.8 beyond one page away.
 */
package com.brivolix.junlv.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CardTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE =0.8f;				// 最小0.8
    private static final float MAX_SCALE =1.0f;				// 最大1.0f

    @Override
    public void transformPage(View page, float position) {
        if (position>= -1.0 && position<= 1.0){		// [-1.0,1.0]
            // position属性 左负 右正，当位于左边时位移为正数，在右边时为负数
            float scale =MIN_SCALE +(MAX_SCALE-MIN_SCALE)*(1.0f-Math.abs(position));
            page.setScaleX(scale);
            if (position> 0.0f) {						// position=(0.0f,1.0f]
                page.setTranslationX(-scale *2.0f);		// (-2.0f,-1.6f]
            } else if (position< 0.0f) {				// position=[-1.0f,0.0f)
                page.setTranslationX(scale *2.0f);		// [1.6f,2.0f)
            }
            page.setScaleY(scale);
        } else {
            // 超出屏幕以外时的大小
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }

}
