package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.fullscreen

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.BaseVideoModalView

/**
 * Calls made on the fullscreen video modal. It adds nothing to BaseVideoModalView: the fullscreen
 * player has no scrubber or timeline of its own.
 */
interface VideoModalFullscreenView : BaseVideoModalView
