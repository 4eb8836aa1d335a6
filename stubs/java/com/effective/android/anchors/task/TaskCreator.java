// Stand-in for anchors (com.effective.android:anchors): not served by any registry here; only the members this app calls.
package com.effective.android.anchors.task;

import androidx.annotation.NonNull;

public interface TaskCreator {
    Task createTask(@NonNull String taskName);
}
