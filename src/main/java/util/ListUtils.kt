package util

import com.lorvirio.alarmmobile.core.util.BaseStringUtils

/**
 * List helpers of the request builders.
 */
object ListUtils {
    /**
     * The ids in iteration order, joined as the other requests send an id list.
     */
    @JvmStatic
    fun buildLongList(values: Iterable<Long>): String = BaseStringUtils.buildLongList(values.toList())
}
