package com.lorvirio.alarmmobile.android.feature.video.activitymodal.dependencyprovider

import android.os.Handler
import android.os.Looper

/**
 * Supplies the video progress timer's handler; its ticks run on the main thread.
 */
class VideoProgressTimerDependencyProvider {
    fun provideHandler(): Handler = Handler(Looper.getMainLooper())
}
