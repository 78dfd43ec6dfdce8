package com.lorvirio.alarmmobile.android.feature.video.live.siren.model

import app.util2.secondsBetween
import java.util.Calendar

/**
 * Sealed class that represent the current state of the CameraSiren.
 */
sealed class CameraSirenStatus {
    data class Active(val expiresAt: Calendar) : CameraSirenStatus() {
        /**
         * This is worked out from the current time on every call, so the result changes as time
         * passes.
         */
        fun expiresIn(): Int = expiresAt.secondsBetween()
    }

    object Inactive : CameraSirenStatus()
}
