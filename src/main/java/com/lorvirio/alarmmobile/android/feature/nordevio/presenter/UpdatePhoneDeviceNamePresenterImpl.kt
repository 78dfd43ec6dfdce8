/*
 * Lets the user rename this phone's device entry. The view is filled with the current name on
 * creation, and saving either closes at once for an unchanged name or sends an update request.
 * When an UpdatePhoneDeviceNameResponse reaches onUpdate, the pending name becomes current and the
 * fragment closes. View and client are used through safe calls, so when either is absent the step
 * does nothing.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.nordevio.client.UpdatePhoneDeviceNameClient
import com.lorvirio.alarmmobile.android.feature.nordevio.client.UpdatePhoneDeviceNameClientImpl
import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.UpdatePhoneDeviceNameView
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.UpdatePhoneDeviceNameResponse
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterImpl
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class UpdatePhoneDeviceNamePresenterImpl(
    application: AlarmApplication?,
    msaManager: IMultiSystemAccessManager,
    currentDeviceName: String
) :
    AlarmPresenterImpl<UpdatePhoneDeviceNameView, UpdatePhoneDeviceNameClient>(application, msaManager), UpdatePhoneDeviceNamePresenter {
    /**
     * Replaced once the update response arrives. Until then a second save of the same name sends
     * the request again.
     */
    private var currentDeviceName: String = currentDeviceName
    /**
     * Holds the name from the latest request sent; any update response commits this value, so two
     * saves before a reply commit the second name.
     */
    private var pendingDeviceName: String = currentDeviceName

    override fun createClient(): UpdatePhoneDeviceNameClient {
        return UpdatePhoneDeviceNameClientImpl(mAlarmApplication, RequestProcessor(), this)
    }

    override fun <T : BaseMwsResponse> onUpdate(response: T, bundle: Bundle?) {
        // The base handling runs before the response type is checked, so other response types
        // still reach it.
        super.onUpdate(response, bundle)
        if (response is UpdatePhoneDeviceNameResponse) {
            currentDeviceName = pendingDeviceName
            view?.finishFragment()
        }
    }

    override fun onSaveClicked(newDeviceName: String) {
        // The comparison is exact and case-sensitive; for example, "Phone " with a trailing space
        // differs from "Phone" and sends a request.
        if (newDeviceName == currentDeviceName) {
            view?.finishFragment()
        } else {
            pendingDeviceName = newDeviceName
            client?.doUpdatePhoneDeviceNameRequest(mAlarmApplication.selectedCustomerId, newDeviceName)
        }
    }

    override fun onStart() {
        super.onStart()
        view?.showToolbarWithCancelButton()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        view?.setDeviceNameText(currentDeviceName)
    }

    override fun onCloseClicked() {
        view?.finishFragment()
    }
}
