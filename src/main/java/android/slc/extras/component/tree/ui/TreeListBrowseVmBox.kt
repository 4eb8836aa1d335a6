/*
 * On a leaf click, opens the activity named by the bundle's itemClick2Path entry and passes the
 * clicked item as Serializable data. Without that entry, nothing is opened.
 */
package android.slc.extras.component.tree.ui

import android.slc.appbase.utils.AppIntentUtils
import android.slc.extras.component.tree.entity.SlcTree
import java.io.Serializable

abstract class TreeListBrowseVmBox<T : SlcTree> : TreeListVmBox<T>() {
    override fun leafClick(index: Int, data: T) {
        super.leafClick(index, data)
        bundle.getString("itemClick2Path")?.let {
            startActivity(Class.forName(it), AppIntentUtils.getBundleByData(data as Serializable))
        }
    }
}
