/*
 * Events the input helper reports to the fragment; only a submission carries data, the trimmed
 * field text.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.entermac

sealed class EnterMacAction {
    object TextChanged : EnterMacAction()
    object IconTapped : EnterMacAction()
    class MacSubmitted(val macAddress: String) : EnterMacAction()
}
