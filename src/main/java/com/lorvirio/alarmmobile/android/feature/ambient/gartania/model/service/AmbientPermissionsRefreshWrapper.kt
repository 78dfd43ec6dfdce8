package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.service

import app.session.SessionInfoStore as SessionInfoPreferencesAdapter
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientManager
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * Intended to indicate that ambient permissions should be refreshed
 */
internal class AmbientPermissionsRefreshWrapper {

    /**
     * Tells the Ambient layer to do routine updating
     * of permissions and process them accordingly
     */
    fun refreshPermissions(application: AlarmApplication) {
        // The cast throws if sessionInfoAdapter is any other adapter type.
        val sessionAdapter = application.sessionInfoAdapter as SessionInfoPreferencesAdapter
        val gartaNiaId = sessionAdapter.getInt("SESSION_INFO_CARE_RECEIVER_ID", -1)
        val selectedAlarmCustomerId = application.getSelectedCustomerId()

        // -1 means "not set" for both ids. The refresh runs only when a care receiver id and a
        // selected customer both exist; otherwise it silently does nothing.
        if (gartaNiaId != -1 && selectedAlarmCustomerId != -1) {
            AmbientManager.getInstance(application).refreshPermissions(selectedAlarmCustomerId, gartaNiaId)
        }
    }

}
