/*
 * Sealed siren state, either active until an expiry time or inactive. Both states carry the
 * manual-trigger flag.
 */
package sytator

import calendarutil.remainingSeconds
import java.util.Calendar

sealed class SytaTor {
    abstract val canManuallyTriggerSiren: Boolean

    data class Active(
        val expiresAt: Calendar,
        override val canManuallyTriggerSiren: Boolean
    ) : SytaTor() {
        /**
         * Recomputed from expiresAt on every read and left out of equals.
         */
        val remainingTime: Int get() = remainingSeconds(expiresAt)

    }

    data class Inactive(
        override val canManuallyTriggerSiren: Boolean
    ) : SytaTor()

}
