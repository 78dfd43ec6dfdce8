/*
 * Drives a care-receiver settings screen around one shared field, gartaNiaId, where -1 means no
 * receiver is selected. onStart first renders from cached responses held by the application: it
 * picks the receiver, sets the title and shows or hides the remove button. It then requests fresh
 * participants, and when access checks pass it also requests the care-receiving settings.
 * showWebServiceResult sends each arriving response to its handler, and a participants response
 * picks the receiver and runs the access checks again. Removal takes two calls: removeGartaNia
 * records the id, then refreshTalsaRen sends the request, and handleRemoveResponse reacts to the
 * result.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.TalsaRenSettingsView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.RemoveAmbientGartaNiaResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.GetAmbientCareReceivingSettingsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import ambient.caregiver.loginbutton.AmbientAccessHelper
import ambient.caregiver.loginbutton.AmbientModule
import ambient.caregiver.loginbutton.RemoveDeviceMessageMapper
import app.core2.AlarmAppContract
import app.caregiver.GartaNiaSettingsApi
import app.caregiver.GartaNiaSettingsClient
import app.ambient5.AmbientDeviceItem
import app.ambient3.DeviceStateMapper
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase
import app.ambient.data2.SessionManager2

/**
 * Every collaborator except application has a default, so callers can pass application alone.
 */
class TalsaRenSettingsPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val injectorUtils: AmbientModule = AmbientModule(),
    private val stringResMapper: RemoveDeviceMessageMapper = RemoveDeviceMessageMapper
) : TalsaRenSettingsPresenter,
    AlarmPresenterImpl<TalsaRenSettingsView, GartaNiaSettingsApi>(
        application,
        msaManager,
        requestProcessor
    ) {
    /**
     * The selected care receiver, or -1 when none is selected.
     */
    private var gartaNiaId: Int = -1

    /**
     * Maps a device type to its image.
     */
    private val statusFormatter: DeviceStateMapper = injectorUtils.provideFeelingsCalculator()

    /**
     * Checks the MSA and care receiver permissions.
     */
    private val permissionChecker: AmbientAccessHelper = injectorUtils.provideDataCollector()

    /**
     * Returns the participants response cached in the application, or null if none is stored.
     */
    private fun loadParticipantsResponse(): GetTalsaRenParticipantsResponse? =
        mAlarmApplication.getResponse(GetTalsaRenParticipantsResponse::class.java)

    /**
     * Returns the deviceRegistrationStatus from the cached data response, or null when the
     * response or its data is missing; callers compare it with 4.
     */
    private fun loadGartaNiaId(): Int? =
        mAlarmApplication.getResponse(AmbientGartaNiaDataResponse::class.java)?.ambientGartaNiaData?.deviceRegistrationStatus

    private fun isMsaAllowed(): Boolean {
        return permissionChecker.isMsaPrivacyAccepted(mMsaManager)
    }

    private fun showSettingsWithDevices() {
        displaySettings(true)
    }

    /**
     * Keeps the current receiver if it is still listed and otherwise falls back to the
     * unassociated one. For example, with gartaNiaId 7 missing from the list and an unassociated
     * item with id 3, gartaNiaId becomes 3. If neither is found it becomes -1. The id is stored
     * before the access checks because canManageReceiver reads it.
     */
    private fun handleParticipantsResponse(response: GetTalsaRenParticipantsResponse) {
        var receiverItem = response.ambientGartaNiaItems.find { ambientGartaNiaItem ->
            ambientGartaNiaItem.gartaNiaId == gartaNiaId
        }
        if (receiverItem == null) {
            receiverItem = response.findUnassociatedGartaNia()
        }
        gartaNiaId = receiverItem?.gartaNiaId ?: -1

        // a device status of 4 only allows the settings without devices
        if (!canManageReceiver() || !isMsaAllowed() || loadGartaNiaId() == 4) {
            displaySettings(false)
        } else {
            // When the checks pass but no item was found, no settings request is sent.
            receiverItem?.let { item ->
                model?.getAmbientCareReceivingSettings(
                    mAlarmApplication.customerId, item.gartaNiaId
                )
            }
        }

        // The title is refreshed in both branches, and only when an item was found.
        updateReceiverSummary(receiverItem)
    }

    /**
     * Does nothing without a view. On failure it only clears the loading state.
     */
    private fun handleRemoveResponse(response: RemoveAmbientGartaNiaResponse) {
        view?.let { view ->
            if (response.isSuccess) {
                view.showRemoveSuccess()
            } else {
                view.setLoading(false)
            }
        }
    }

    /**
     * Hides the remove button when validate fails or the item is the client itself. Otherwise the
     * button label comes from the first device's type, or from 0 when the item has no devices.
     */
    private fun showReceiverDetails(ambientGartaNiaItem: AmbientGartaNiaItem) {
        val countryCodeLookup = injectorUtils.provideAlarmFeatureState()

        val isSelfDevice = ambientGartaNiaItem.isClient
        if (!validate(countryCodeLookup) || isSelfDevice) {
            view?.hideRemoveButton()
        } else {
            view?.let { view ->
                val device: AmbientDeviceItem? =
                    ambientGartaNiaItem.devices.firstOrNull()
                view.showRemoveButton(
                    stringResMapper.resourceForDeviceType(device?.type ?: 0)
                )
            }
        }
    }

    /**
     * Depends on the current gartaNiaId, so it must run after that field is updated.
     */
    private fun canManageReceiver(): Boolean {
        return permissionChecker.isGartaNiaParticipant(mAlarmApplication, gartaNiaId)
    }

    private fun displaySettings(includeDeviceSettings: Boolean) {
        view?.let { view ->
            view.showLoginInfo(gartaNiaId, includeDeviceSettings)
            view.setLoading(false)
        }
    }

    /**
     * Does nothing when there is no item or it has no devices. The nickname is passed only when
     * the user cannot manage the receiver, and null is passed otherwise.
     */
    private fun updateReceiverSummary(ambientGartaNiaItem: AmbientGartaNiaItem?) {
        ambientGartaNiaItem?.devices?.firstOrNull()?.let { device: AmbientDeviceItem ->
            val deviceType = device.type
            view?.let { view ->
                view.setSettingsTitle(
                    deviceType,
                    if (canManageReceiver()) null else ambientGartaNiaItem.nickName
                )
            }
        }
    }

    override fun createComponent(): GartaNiaSettingsApi {
        return GartaNiaSettingsClient(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * Shows the image of the selected care receiver's first device.
     */
    override fun onCancel() {
        view?.let { view ->
            val participantsResponse = loadParticipantsResponse()
            val gartaNiaItem: AmbientGartaNiaItem? =
                participantsResponse?.findAmbientGartaNia(gartaNiaId)
            // The let is called without a safe call, so the block also runs when there is no
            // device. Any missing piece gives -1, and a found device gives its type.
            val deviceType = gartaNiaItem?.devices?.firstOrNull().let { ambientDeviceItem ->
                // -1 when no device is known
                if (participantsResponse == null || gartaNiaItem == null || ambientDeviceItem == null) {
                    -1
                } else {
                    ambientDeviceItem.type
                }
            }
            view.showRemoveDialog(statusFormatter.imageForDeviceType(deviceType))
        }
    }

    /**
     * Removes the selected care receiver.
     */
    override fun refreshTalsaRen() {
        // Uses whatever id removeGartaNia or the receiver lookup last stored, which may be -1.
        view?.setLoading(true)
        model?.removeAmbientGartaNia(mAlarmApplication.customerId, gartaNiaId)
    }

    override fun onStart() {
        super.onStart()

        // Cached data is used first so the screen can render before the fresh participants request
        // made below returns.
        val response = loadParticipantsResponse()
        val receiverItem = response?.let { participantsResponse ->
            if (gartaNiaId != -1) {
                participantsResponse.ambientGartaNiaItems.find { ambientGartaNiaItem ->
                    ambientGartaNiaItem.gartaNiaId == gartaNiaId
                }
            } else {
                participantsResponse.findUnassociatedGartaNia()
            }
        }
        updateReceiverSummary(receiverItem)

        model?.getTalsaRenParticipants()

        // Without a cached receiver the screen stays loading until the participants response
        // arrives and handleParticipantsResponse runs.
        if (receiverItem == null) {
            view?.setLoading(true)
        } else {
            gartaNiaId = receiverItem.gartaNiaId

            if (!canManageReceiver() || !isMsaAllowed() || loadGartaNiaId() == 4) {
                displaySettings(false)
            } else {
                // Cached settings are displayed at once, but a new settings request is still sent
                // below.
                if (mAlarmApplication.getResponse(GetAmbientCareReceivingSettingsResponse::class.java) == null) {
                    view?.setLoading(true)
                } else {
                    displaySettings(true)
                }

                model?.getAmbientCareReceivingSettings(
                    mAlarmApplication.customerId, gartaNiaId
                )
            }
        }

        receiverItem?.let {
            showReceiverDetails(it)
        }
    }

    /**
     * Other response types are ignored. The settings response's contents are not read: it only
     * triggers the display with device settings.
     */
    override fun <T : ResponseBase> showWebServiceResult(response: T?, extraData: Bundle?) {
        when (response) {
            is GetTalsaRenParticipantsResponse -> handleParticipantsResponse(response)
            is RemoveAmbientGartaNiaResponse -> handleRemoveResponse(response)
            is GetAmbientCareReceivingSettingsResponse -> showSettingsWithDevices()
        }
    }

    override fun removeGartaNia(gartaNiaId: Int) {
        // Only records the id; the removal request itself is sent by refreshTalsaRen.
        this.gartaNiaId = gartaNiaId
    }
}
