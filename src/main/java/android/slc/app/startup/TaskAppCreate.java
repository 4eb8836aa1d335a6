/*
 * Maps startup task names to new task instances for the anchors project factories built in
 * TaskUtils. Only the first task receives the Application.
 */
package android.slc.app.startup;

import android.app.Application;
import android.slc.app.startup.task.TaskFirst;
import android.slc.app.startup.task.TaskSlc;
import android.slc.app.startup.task.TaskThirdParty;

import androidx.annotation.NonNull;

import com.effective.android.anchors.task.Task;
import com.effective.android.anchors.task.TaskCreator;

public class TaskAppCreate implements TaskCreator {

    private final Application application;

    public TaskAppCreate(Application application) {
        this.application = application;
    }

    @Override
    public Task createTask(@NonNull String taskName) {
        switch (taskName) {
            case TaskConstant.TASK_FIRST:
                return new TaskFirst(application);
            case TaskConstant.TASK_THIRD_PART:
                return new TaskThirdParty();
            case TaskConstant.TASK_SLC:
                return new TaskSlc();
        }
        // Any name without a case above ends startup with this exception, including one added to
        // TaskConstant but not here.
        throw new IllegalStateException("task name is not defined");
    }
}
