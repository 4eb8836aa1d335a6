// Stand-in for anchors (com.effective.android:anchors): not served by any registry here; only the members this app calls.
package com.effective.android.anchors;

import com.effective.android.anchors.task.project.Project;

public class AnchorsManager {
    private static final AnchorsManager INSTANCE = new AnchorsManager();
    private boolean debuggable;

    public static AnchorsManager getInstance() {
        return INSTANCE;
    }

    /** When true, each finished task is logged with its duration. */
    public AnchorsManager debuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    /** Runs the project's task graph: a task starts only after all its dependencies finished. */
    public void start(Project project) {
        project.start(debuggable);
    }
}
