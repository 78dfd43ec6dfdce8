package com.lorvirio.alarmmobile.android.generic

/**
 * Work that runs with a value that may not be there yet (null when none was kept).
 */
interface Guardable<T> {
    fun onGuard(value: T?)
}
