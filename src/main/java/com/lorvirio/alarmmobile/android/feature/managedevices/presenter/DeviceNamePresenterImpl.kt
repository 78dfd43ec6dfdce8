/*
 * Loads, shows and saves the phone's device name through DeviceSettingsRequester. On start it
 * reuses a cached GetPhoneDeviceNameResponse from the application, or else asks the server for
 * one. Each such response that reaches showResultWithState goes to showDeviceName, which fills the
 * text field and then shows or hides the out-of-sync warning. Saving writes the new name into the
 * cached response before sending the update request, so later reads of that cached response see
 * the new name.
 */
package com.lorvirio.alarmmobile.android.feature.managedevices.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetPhoneDeviceNameResponse
import com.lorvirio.alarmmobile.android.feature.managedevices.ui.DeviceNameView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import devicesettings.DeviceSettingsApi
import devicesettings.DeviceSettingsRequester
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils
import app.webservice.coroutine.ResponseBase

/**
 * Presenter for viewing/editing device name
 */
class DeviceNamePresenterImpl(
    application: AlarmAppContract,
    multiSystemAccessManager: SystemGroupStore =
        SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<DeviceNameView, DeviceSettingsApi>(application, multiSystemAccessManager, requestProcessor), DeviceNamePresenter {

    override fun createComponent(): DeviceSettingsApi {
        return DeviceSettingsRequester(mAlarmApplication, mRequestProcessor, this)
    }

    override fun saveDeviceName(currDeviceName: String) {
        val currentGeofence = mAlarmApplication.getResponse(GetPhoneDeviceNameResponse::class.java)

        // Update the server only when the entered name is not blank and differs from the displayed name.
        if (currDeviceName.isNotBlank() && currDeviceName != currentGeofence?.getDisplayName()) {
            // With no cached response, any non-blank name differs from null, so the update is
            // still sent, and its last argument is true because a null customName counts as empty.
            currentGeofence?.deviceName = currDeviceName
            model?.updateDeviceName(mAlarmApplication.customerId, currDeviceName,
                currentGeofence?.customName.isNullOrEmpty())
        }
    }

    override fun onStart() {
        super.onStart()

        // Without a cached response, request the device name from the server,
        // passing the phone description.
        val currentGeofence = mAlarmApplication.getResponse(GetPhoneDeviceNameResponse::class.java)
        if (currentGeofence == null) {
            model?.updateDeviceDescription(mAlarmApplication.customerId, BaseVersionUtils.getPhoneDescription())
        } else {
            showDeviceName(currentGeofence)
        }
    }

    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        super.showResultWithState(response, extraData)
        // Only device-name responses update the field; other responses are left to the superclass.
        if (response is GetPhoneDeviceNameResponse) {
            showDeviceName(response)
        }
    }

    private fun showDeviceName(getDeviceNameResponse: GetPhoneDeviceNameResponse) {
        // the display name should be set before syncing device name in all cases.
        view?.setDeviceName(getDeviceNameResponse.getDisplayName())
        // Warns only when both names exist and differ: customName "A" with deviceName "B" shows
        // the warning naming "B", while a missing name or a match hides the card.
        if (getDeviceNameResponse.customName != null && getDeviceNameResponse.deviceName != null &&
            getDeviceNameResponse.customName != getDeviceNameResponse.deviceName) {
            view?.onDeviceNameChanged(getDeviceNameResponse.deviceName!!)
        } else {
            view?.onDismiss()
        }
    }
}
