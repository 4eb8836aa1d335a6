// Stand-in for Android-PickerView / wheelview (com.contrarywind): not served by any registry here; only the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of the adapter's items with the current item in the middle between two lines.
 * Dragging turns it; on release it settles on the nearest item and reports it to the listener.
 */
public class WheelView extends View {
    private static final int VISIBLE_COUNT = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private float textSize, lineSpacingMultiplier = 1.6f, scrolled, lastY;
    private boolean cyclic = true, centerLabel = true;
    private int currentItem;
    private String label;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textSize = 20 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size * density;
            requestLayout();
            invalidate();
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** true: the label follows only the middle item; false: every item. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        scrolled = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = Math.max(0, currentItem);
        scrolled = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float w = 0;
        for (int i = 0; i < count(); i++) w = Math.max(w, paint.measureText(text(i, false)));
        setMeasuredDimension(resolveSize((int) (w + 2 * textSize), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_COUNT), heightMeasureSpec));
    }

    private String text(int index, boolean center) {
        String s = String.valueOf(adapter.getItem(index));
        return label != null && (center || !centerLabel) ? s + label : s;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        float h = itemHeight(), centerY = getHeight() / 2f;
        paint.setTextSize(textSize);
        paint.setColor(0xFFD5D5D5);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        int half = VISIBLE_COUNT / 2 + 1, shift = (int) (scrolled / h);
        for (int k = shift - half; k <= shift + half; k++) {
            int index = currentItem + k;
            if (cyclic) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            // Items are drawn flat in evenly spaced rows, whereas the library's wheel draws them
            // on a curve that shrinks them toward the top and bottom.
            float y = centerY + k * h - scrolled;
            boolean center = Math.abs(y - centerY) < h / 2;
            paint.setColor(center ? 0xFF2A2A2A : 0xFFA8A8A8);
            canvas.drawText(text(index, center), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = count();
        if (count == 0) return false;
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrolled += lastY - event.getY();
                lastY = event.getY();
                if (!cyclic) scrolled = Math.max(-currentItem * h, Math.min((count - 1 - currentItem) * h, scrolled));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release this stub jumps straight to the nearest item and calls the listener
                // at once. The library's wheel instead keeps turning after a fling, eases onto the
                // item and reports it a little later.
                int index = currentItem + Math.round(scrolled / h);
                index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
                setCurrentItem(index);
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(index);
                break;
        }
        return true;
    }
}
