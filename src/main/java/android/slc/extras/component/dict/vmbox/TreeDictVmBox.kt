/*
 * Keeps two in-memory caches of tree dictionary lists keyed by code: one for system dictionaries
 * and one for business dictionaries, each held in a TreeDictWrap. The put methods build a wrap,
 * replace any earlier entry for that code, and return it. The get and exists methods read the
 * matching map, and clear() empties both along with the base box.
 */
package android.slc.extras.component.dict.vmbox

import android.slc.appbase.vmbox.AffiliatedVmBox
import android.slc.extras.component.dict.entity.ITreeDict
import android.slc.extras.component.dict.entity.TreeDictWrap

class TreeDictVmBox : AffiliatedVmBox() {
    private val sysDictListCache: MutableMap<String, TreeDictWrap> = mutableMapOf()
    private val sysDictBizListCache: MutableMap<String, TreeDictWrap> = mutableMapOf()

    fun putTreeDictWrap(code: String, treeDictWrap: TreeDictWrap) {
        sysDictListCache[code] = treeDictWrap
    }

    fun putDictList(code: String, dictList: List<ITreeDict<*>>): TreeDictWrap {
        val treeDictWrap = TreeDictWrap()
        treeDictWrap.sysDictList = dictList
        putTreeDictWrap(code, treeDictWrap)
        return treeDictWrap
    }

    fun getSysDictWrap(code: String): TreeDictWrap? {
        return sysDictListCache[code]
    }

    fun dictListIsExist(code: String): Boolean {
        return sysDictListCache.containsKey(code)
    }

    /**
     * This also fills the wrap's sysDictList field; only the target map differs from putDictList.
     */
    fun putDictBizList(code: String, dictList: List<ITreeDict<*>>): TreeDictWrap {
        val treeDictWrap = TreeDictWrap()
        treeDictWrap.sysDictList = dictList
        sysDictBizListCache[code] = treeDictWrap
        return treeDictWrap
    }

    fun getSysDictBizWrap(code: String) = sysDictBizListCache[code]

    fun dictBizListIsExist(code: String) = sysDictBizListCache.containsKey(code)

    override fun clear() {
        super.clear()
        sysDictListCache.clear()
        sysDictBizListCache.clear()
    }
}
