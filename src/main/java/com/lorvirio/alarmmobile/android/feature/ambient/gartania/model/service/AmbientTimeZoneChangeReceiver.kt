/*
 * Hands every time-zone broadcast, whatever its intent (which may be null), to
 * AmbientPermissionsRefreshWrapper so the ambient permissions are refreshed for the stored care
 * receiver and customer.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * Refreshes ambient permissions when the device's time zone changes.
 */
internal class AmbientTimeZoneChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        AmbientPermissionsRefreshWrapper().refreshPermissions(context.applicationContext as AlarmApplication)
    }
}
