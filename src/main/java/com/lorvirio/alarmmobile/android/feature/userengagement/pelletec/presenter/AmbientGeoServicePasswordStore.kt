/*
 * Abstraction for saving a geofence password, which may be null, through the given
 * AlarmApplication.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

interface AmbientGeoServicePasswordStore {
    fun saveGeoFencePassword(alarmApplication: AlarmApplication, password: String?)
}
