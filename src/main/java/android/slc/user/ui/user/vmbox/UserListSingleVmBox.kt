package android.slc.user.ui.user.vmbox

import android.slc.appbase.utils.AppIntentUtils
import android.slc.extras.user.entity.UserInfo
import java.io.Serializable

class UserListSingleVmBox : UserListVmBox() {
    /**
     * The clicked user goes back in the result bundle and the screen closes.
     */
    override fun leafClick(index: Int, data: UserInfo) {
        fillResultAndFinish(AppIntentUtils.getBundleByData(data as Serializable))
    }
}
