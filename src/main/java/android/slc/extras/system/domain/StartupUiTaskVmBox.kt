/*
 * Runs a one-time UI startup step. start schedules an anchors task graph on the main thread after
 * a 32 ms delay. In that graph, startupUiTask waits for the tasks named thirdPart and slc, then
 * sets the end LiveData to true. The start guard and isTaskEnd both test whether the LiveData was
 * ever assigned, not its value.
 */
package android.slc.extras.system.domain

import android.slc.app.startup.TaskUtils
import android.slc.appbase.ui.vd.BaseAppVmBox
import com.blankj.utilcode.util.ThreadUtils
import com.effective.android.anchors.AnchorsManager
import com.effective.android.anchors.task.Task
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * ui任务
 */
class StartupUiTaskVmBox : BaseAppVmBox() {

    private val uiTaskEndLiveData = UnPeekLiveData<Boolean>()

    fun start() {
        // Only returns early once the task has run; calls made before then schedule the graph
        // again.
        if (uiTaskEndLiveData.isInitialized) {
            return
        }
        ThreadUtils.runOnUiThreadDelayed({
            AnchorsManager.getInstance()
                .debuggable(true)
                .start(
                    TaskUtils.getDelayTaskBuilder()
                        .add(object : Task("startupUiTask") {
                            override fun run(name: String) {
                                uiTaskEndLiveData.value = true
                            }
                        })
                        .dependOn("thirdPart", "slc") // ui任务等待thirdPart与slc任务完成
                        .build()
                )
        }, 32)
    }

    fun getUiTaskEndVd(): ProtectedUnPeekLiveData<Boolean> = uiTaskEndLiveData

    fun isTaskEnd(): Boolean {
        return uiTaskEndLiveData.isInitialized
    }
}
