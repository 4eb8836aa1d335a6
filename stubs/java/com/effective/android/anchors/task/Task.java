// Stand-in for anchors (com.effective.android:anchors): not served by any registry here; only the members this app calls.
package com.effective.android.anchors.task;

import androidx.annotation.NonNull;

/** One startup step. Async tasks run on a background thread, the others on the thread that started the project. */
public abstract class Task implements Runnable {
    private final String id;
    private final boolean async;

    public Task(String id) {
        this(id, false);
    }

    public Task(String id, boolean async) {
        this.id = id;
        this.async = async;
    }

    public String getId() {
        return id;
    }

    public boolean isAsyncTask() {
        return async;
    }

    @Override
    public final void run() {
        run(id);
    }

    protected abstract void run(@NonNull String name);
}
