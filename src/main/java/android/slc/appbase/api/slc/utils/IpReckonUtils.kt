/*
 * Produces successive IPv4 addresses from a seed address. setIpGist must be called first: it
 * checks the seed and loads its four octets into ipParts. Each next() then advances those octets
 * in place, either the last octet only or with carry across all four. hasNext() reports whether
 * another step is possible, and next() throws when it is not.
 */
package android.slc.appbase.api.slc.utils

import cn.hutool.core.lang.Validator
import cn.hutool.core.util.ReUtil

class IpReckonUtils {
    private var ipGist: String? = null

    /**
     * true：只递增最后一位
     * false：四位依次进位递增
     */
    var onlyLastSit = true

    private var gistEffective = false //ip种子开关
    private val ipParts = mutableListOf<Int>()

    /**
     * An invalid seed only turns gistEffective off, so hasNext() returns false. A startSite is
     * stored as startSite - 1 so that the first next() yields it: startSite 5 sets the last octet
     * to 4, and next() gives .5.
     */
    fun setIpGist(ipGist: String, startSite: Int?) {
        gistEffective = ReUtil.isMatch(Validator.IPV4, ipGist)
        if (!gistEffective) return
        startSite?.let {
            if (startSite !in 1..254) throw RuntimeException("must:startSite > 0 && startSite < 255")
        }
        val ipParts = mutableListOf<String>()
        ipParts.addAll(ipGist.split("."))
        this.ipParts.clear()
        this.ipParts.add(ipParts[0].toInt())
        this.ipParts.add(ipParts[1].toInt())
        this.ipParts.add(ipParts[2].toInt())
        this.ipParts.add(ipParts[3].toInt())
        if (startSite != null) {
            this.ipParts[3] = startSite - 1
        }
        this.ipGist = ipGist
    }

    fun hasNext(): Boolean {
        if (!gistEffective) return false
        // The last octet can still step while it is at most 253. In carry mode, a first octet at
        // most 253 also allows a carry.
        if (checkIpPartStartEndNextLegal(ipParts[3])) return true
        if (!onlyLastSit && checkIpPartStartEndNextLegal(ipParts[0])) return true
        return false
    }

    fun next(): String {
        assertHasNext()
        if (onlyLastSit) {
            partAutoIncrement(3)
        } else {
            if (!partAutoIncrement(3))
                if (!partAutoIncrement(2))
                    if (!partAutoIncrement(1))
                        partAutoIncrement(0)
        }
        return ipParts.joinToString(".")
    }

    /**
     * @return 是否还能够嵌套下个流程
     */
    private fun partAutoIncrement(indexPart: Int): Boolean {
        assertHasNext()
        val hasNext = when (indexPart) {
            // The first and last octets wrap to 1 and step within 1..254. The middle octets wrap
            // to 0 and step within 0..254.
            3, 0 -> {
                checkIpPartStartEndNextLegal(ipParts[indexPart]).also {
                    if (!it) {
                        ipParts[indexPart] = 1
                    }
                }
            }
            2, 1 -> {
                checkIpPartRuleNextLegal(ipParts[indexPart]).also {
                    if (!it) {
                        ipParts[indexPart] = 0
                    }
                }
            }
            else -> false
        }
        if (hasNext) {
            ipParts[indexPart] += 1
        }
        return hasNext
    }

    private fun assertHasNext() {
        if (!hasNext())
            throw RuntimeException("there is no next one")
    }

    private fun checkIpPartRuleNextLegal(ipPart: Int): Boolean {
        return (ipPart + 1) in 0..254
    }

    private fun checkIpPartStartEndNextLegal(ipPart: Int): Boolean {
        return (ipPart + 1) in 1..254
    }
}
