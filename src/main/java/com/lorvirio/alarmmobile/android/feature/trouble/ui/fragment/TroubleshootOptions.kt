package com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment

/**
 * The target card that the issues card hands to [TroubleshootWebViewFragment.newInstanceWithOptions].
 */
object TroubleshootOptions {

    /**
     * No target card: the fragment then stores no TARGET_CARD, as its other factories
     * (newInstance, newInstanceWithBackArrow) leave it.
     */
    @JvmStatic
    fun defaultOptions(): String? = null
}
