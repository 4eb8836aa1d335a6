/*
 * Holds startup permission state. checkPermission posts the base permission array as a one-shot
 * event for the paired view to observe, and the granted flag is exposed read-only.
 */
package android.slc.extras.system.domain

import android.slc.appbase.config.ConstantsBase
import android.slc.appbase.ui.vd.BaseAppVmBox
import android.slc.core.vm.SingleLiveEvent
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * 权限相关
 *
 */
class StartupPermissionsVmBox : BaseAppVmBox() {

    /**
     * Set by checkPermission and cleared only by resetNormalRequestPermissionStatus;
     * setAllPermissionsGranted leaves it set.
     */
    private var normalRequestPermission = false // 权限申请标识，不能重复申请

    val requestPermissions = SingleLiveEvent<Array<String>>()
    private val allPermissionsGrantedLiveData = UnPeekLiveData<Boolean>()
    fun allPermissionsGrantedVd(): ProtectedUnPeekLiveData<Boolean> = allPermissionsGrantedLiveData

    fun isAllPermissionsGranted(): Boolean {
        // An unset (null) value counts as not granted.
        return allPermissionsGrantedLiveData.value == true
    }

    fun setAllPermissionsGranted() {
        allPermissionsGrantedLiveData.value = true
    }

    /**
     * 检测基本权限
     */
    fun checkPermission() {
        if (!normalRequestPermission) {
            normalRequestPermission = true
            requestPermissions.value = ConstantsBase.Permission.getBasePermissionArray()
        }
    }

    fun resetNormalRequestPermissionStatus() {
        normalRequestPermission = false
    }

}
