/*
 * A RecyclerView that scrolls itself by posting a runnable to its own message queue, which
 * re-posts itself every 16 ms while the running flag is set. start() begins the loop and detaching
 * from the window stops it.
 */
package com.brivolix.junlv.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * 自动向上滚动的列表（捐赠记录轮播），start() 开始
 */
public class AutoPollRecyclerView extends RecyclerView {
    /**
     * At 16 ms per tick and 2 px per tick, the list moves about 125 px per second on each axis.
     */
    private static final long TIME_AUTO_POLL = 16;
    private final AutoPollTask autoPollTask;
    private boolean running;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        autoPollTask = new AutoPollTask(this);
    }

    private static class AutoPollTask implements Runnable {
        /**
         * A weak reference lets the view be collected even while a posted task is still queued.
         */
        private final WeakReference<AutoPollRecyclerView> reference;

        AutoPollTask(AutoPollRecyclerView view) {
            reference = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = reference.get();
            // Checking running here ends the loop at the next tick after stop().
            if (view != null && view.running) {
                view.scrollBy(2, 2);
                view.postDelayed(view.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }

    public void start() {
        // Removing any pending task first keeps a second start() from launching a second, faster
        // loop.
        if (running) stop();
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    private void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before the view is detached prevents ticks from being posted to a view that is
        // no longer shown.
        stop();
        super.onDetachedFromWindow();
    }
}
