/*
 * A leaf click opens the activity named by the bundle's itemClick2Path string and passes the
 * clicked user as a serialized bundle. Without that key the click is ignored.
 */
package android.slc.user.ui.user.vmbox

import android.slc.appbase.utils.AppIntentUtils
import android.slc.extras.user.entity.UserInfo
import java.io.Serializable

class UserListBrowserVmBox : UserListVmBox() {
    override fun leafClick(index: Int, data: UserInfo) {
        bundle.getString("itemClick2Path")?.let {
            startActivity(Class.forName(it), AppIntentUtils.getBundleByData(data as Serializable))
        }
    }
}
