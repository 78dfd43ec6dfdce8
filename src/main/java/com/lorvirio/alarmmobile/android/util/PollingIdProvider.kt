package com.lorvirio.alarmmobile.android.util

/**
 * Something that polls devices for their state: the ids it is polling for. Buttons of a polling
 * card fade while it polls (BrandingUtils.setButtonFade).
 */
interface PollingIdProvider {
    fun getPollingIds(): Set<Int>

    fun isPolling(): Boolean

    fun isPollingForId(id: Int): Boolean
}
