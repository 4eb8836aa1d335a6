/*
 * Project and task names shared by TaskUtils, which declares the graph, and TaskAppCreate, which
 * resolves names to tasks.
 */
package android.slc.app.startup;

public class TaskConstant {

    public static final String PROJECT_APP_PROJECT = "appProject";
    public static final String PROJECT_DELAY_PROJECT = "delayProject";

    public static final String TASK_FIRST = "first";
    public static final String TASK_THIRD_PART = "thirdPart";
    public static final String TASK_SLC = "slc";
}
