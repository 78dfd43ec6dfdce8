/*
 * Audio dashboard card delegate that only declares the audio controllers request as relevant and
 * overrides no other behaviour.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import app.audio.request.GetAudioControllersRequest
import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate

class AudioDashboardCardDelegate : DashboardCardDelegate {

    override val relevantRequests: MutableSet<String> =
        hashSetOf(GetAudioControllersRequest::class.java.canonicalName)
}
