package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Stream state without a listener.
 */
@StabilityInferred(parameters = 0)
object NoStreamState : StreamState()
