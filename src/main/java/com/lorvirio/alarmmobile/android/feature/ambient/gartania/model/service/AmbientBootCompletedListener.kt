package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.service

import android.content.Context
import app.resources2.AppLifecycleHandler
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.util.BaseLogger

/**
 * Receives notification when the device boots or the app is updated,
 * and refreshes Ambient permissions.
 */
internal class AmbientBootCompletedListener(
    private val context: Context
) : AppLifecycleHandler {

    override fun execute() {
        BaseLogger.d("Boot completed")
        // The cast throws ClassCastException if the application context is not an
        // AlarmApplication.
        AmbientPermissionsRefreshWrapper().refreshPermissions(context.applicationContext as AlarmApplication)
    }
}
