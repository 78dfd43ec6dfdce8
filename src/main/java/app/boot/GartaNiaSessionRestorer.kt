/*
 * Restores a session only when both ids are known. It reads the stored id through the
 * application's router and takes the customer id from the application, then notifies the ambient
 * service singleton with both.
 */
package app.boot

import app.core2.AlarmAppContract
import app.session.SessionInfoStore
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2

/**
 * Restores the active session for the care receiver if applicable
 */
internal class GartaNiaSessionRestorer {

    fun restoreGartaNiaSession(application: AlarmAppContract) {
        (application.router as SessionInfoStore).apply {
            // -1 is the default when nothing is stored, so it means "no saved id".
            val gartaNiaId = getInt("SESSION_INFO_CARE_RECEIVER_ID", -1)
            val locationId = application.customerId
            // Nothing is notified if either id is -1. For example, a stored id of 7 with a
            // customer id of -1 does nothing.
            if (gartaNiaId != -1 && locationId != -1) {
                AmbientService2.getInstance(application)
                        .notifyGartaNia(locationId, gartaNiaId)
            }
        }
    }
}
