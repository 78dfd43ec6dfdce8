/*
 * Asks the settings client for car documents, sending alarmApplication.customerId as the id, and
 * returns the client's nullable response unchanged; as a suspend function it must run inside a
 * coroutine.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.presenter

import com.lorvirio.alarmmobile.android.feature.devicesettings.webservice.response.GetBaseDeviceSettingsListResponse
import settings.framework.SettingsFrameworkClient

suspend fun SettingsFrameworkPresenterImpl.fetchCarDocumentsImpl(settingsFrameworkClient: SettingsFrameworkClient): GetBaseDeviceSettingsListResponse? {

    val selectedCarId = alarmApplication.customerId
    return settingsFrameworkClient.doCarDocumentsRequest(selectedCarId)
}
