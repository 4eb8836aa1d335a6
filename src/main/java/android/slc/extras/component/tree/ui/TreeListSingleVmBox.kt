/*
 * Ends a single-choice pick by wrapping a clicked leaf, or any non-null global refresh payload, in
 * a bundle and passing it to fillResultAndFinish.
 */
package android.slc.extras.component.tree.ui

import android.slc.appbase.utils.AppIntentUtils
import android.slc.extras.component.tree.entity.SlcTree
import java.io.Serializable

abstract class TreeListSingleVmBox<T : SlcTree> :
    TreeListVmBox<T>() {

    override fun leafClick(index: Int, data: T) {
        super.leafClick(index, data)

        fillResultAndFinish(AppIntentUtils.getBundleByData(data as Serializable))

    }

    override fun notifyRefreshByGlobal(data: Any?) {
        if(data!=null){
            fillResultAndFinish(AppIntentUtils.getBundleByData(data as Serializable))
        }
    }

}
