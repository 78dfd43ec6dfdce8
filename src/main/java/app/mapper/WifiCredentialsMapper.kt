/*
 * Converts a Wi-Fi credentials update session from the data layer into the SDK's zone session
 * model. Scalar fields are copied directly, and each updated device and each credentials-holding
 * device is mapped one to one in list order.
 */
package app.mapper

import ai.nami.sdk.data.model.update_wifi.WifiCredentialsHoldingDevice
import ai.nami.sdk.data.model.update_wifi.WifiCredentialsUpdatedByUser
import ai.nami.sdk.data.model.update_wifi.WifiCredentialsUpdatedDevice
import ai.nami.sdk.data.model.update_wifi.WifiCredentialsUpdatedSession
import ai.nami.sdk.model.update_wifi.WifiCredentialsHoldingDeviceData
import ai.nami.sdk.model.update_wifi.WifiCredentialsUpdatedByUserData
import ai.nami.sdk.model.update_wifi.WifiCredentialsUpdatedDeviceData
import ai.nami.sdk.model.update_wifi.ZoneWifiCredentialsUpdatedSessionData

internal fun WifiCredentialsUpdatedSession.toZoneSessionData(): ZoneWifiCredentialsUpdatedSessionData =
    ZoneWifiCredentialsUpdatedSessionData(
        id = id,
        urn = urn,
        zoneId = zoneId,
        status = status,
        updatedDevices = updatedDevices.map { d ->
            WifiCredentialsUpdatedDeviceData(
                uid = d.deviceUid.toLong(),
                urn = d.deviceUrn,
                updatedBy = WifiCredentialsUpdatedByUserData(
                    urn = d.updatedBy.urn,
                    name = d.updatedBy.name,
                    themeId = d.updatedBy.themeId,
                    iconId = d.updatedBy.iconId,
                ),
                updatedAt = d.updatedAt,
                sessionId = id,
            )
        },
        wifiCredentialsHoldingDevices = wifiCredentialsHoldingDevices.map { d ->
            WifiCredentialsHoldingDeviceData(
                uid = d.deviceUid.toLong(),
                urn = d.deviceUrn,
            )
        },
    )
