/*
 * Fetches the settings list through the client, sending alarmApplication.customerId with the
 * presenter's getRequestType(), and returns the client's nullable response as is; call it only
 * from a coroutine.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.presenter

import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse
import settings.framework.SettingsFrameworkClient

suspend fun SettingsFrameworkPresenterImpl.fetchHomeDocumentsImpl(settingsFrameworkClient: SettingsFrameworkClient): GetBaseDeviceSettingsListResponse? {
    val selectedCarId = alarmApplication.customerId
    return settingsFrameworkClient.doGetSettingsRequest(selectedCarId, getRequestType())
}
