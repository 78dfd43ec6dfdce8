package com.lorvirio.alarmmobile.android.util.collection

import app.cache2.ActionStyle
import app.cache2.BoundedCache
import app.res.StringRes

/**
 * A device's display resources keyed by its state; a state without an entry reads the entry of
 * state 0.
 */
open class BaseResourcesCollection<T : ActionStyle> @JvmOverloads constructor(
    expectedCollectionSize: Int,
    accessibilityInstructionResId: Int = StringRes.empty_string
) : BoundedCache<T>(expectedCollectionSize, accessibilityInstructionResId) {

    fun putResTuple(key: Int, value: T) = put(key, value)

    fun getResTuple(key: Int): T? = get(key)

    companion object {
        const val RES_ID_UNDEFINED = ActionStyle.UNSET
    }
}
