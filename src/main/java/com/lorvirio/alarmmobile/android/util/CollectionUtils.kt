package com.lorvirio.alarmmobile.android.util

/**
 * Checks on collections that may be null.
 */
object CollectionUtils {

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()
}
