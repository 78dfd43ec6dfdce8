/*
 * Controls gates on a full screen built on OpenCloseDeviceFragmentV2. It loads gates with
 * GetGatesListRequest, maps the cached GetGatesListResponse into SensorListItem devices for
 * selection, and, after the user confirms a dialog, sends OpenCloseGatesRequest for the checked
 * gates. Gates in malfunction are gathered by getMalfunctionGates and shown in the
 * GatesActionSheetPresenter sheet, opened either from the banner retry or from a tapped
 * malfunction item. The GatesInAppDeniedCheck result decides whether devices can be controlled.
 */
package com.lorvirio.alarmmobile.android.feature.gates.ui.fragment

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import analytics.VisitorIdProvider
import com.lorvirio.alarmmobile.android.feature.gates.actionsheet.GatesActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.GateShortcutDetails
import com.lorvirio.alarmmobile.android.feature.openclose.ui.fragment.OpenCloseDeviceFragmentV2
import app.dashboard.items.SensorListItem
import devicestatus.request.GetLatestDeviceStatusRequest
import events.history.DialogTarget
import gates.ui.CommandButtonsPresenter
import gates.OpenCloseGatesRequest as OpenCloseGatesCallback
import app.permissions.gates2.GatesInAppDeniedCheck
import gates.request.GetGatesListRequest
import gates.request.OpenCloseGatesRequest
import app.dataitem.DataItemRow
import app.dataitem.toRow
import app.dataitem.toRows
import fragments.TargetFragmentArgs
import app.model2.MenuItem2
import app.teldezo.MwsRequest
import app.ui.card.PresentableParams
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase
import teldezo.request.BaseSessionRequest
import app.ambient.data2.SessionManager2
import app.shades.ShadeRepositoryFacade
import app.ambient.data.SystemGroupStoreDelegate
import app.events.model.ButtonItem
import dialogs.DialogFactory
import app.util2.ResourceCollections

@StabilityInferred(parameters = 0)
class GatesFragment : OpenCloseDeviceFragmentV2<SensorListItem, CommandButtonsPresenter, GateShortcutDetails>(), VisitorIdProvider {

    /**
     * This is the listener tag passed to both action sheet dialogs this fragment opens.
     */
    private val listenerTag = GatesFragment.javaClass.canonicalName

    private val featureName = "gates"

    override fun getVisitorId(): String = featureName

    /**
     * The value 8349 is also the DialogTarget code used by the confirmation dialogs in
     * onControlClicked.
     */
    override fun getRequestCode(): Int {
        return 8349
    }


    /**
     * The same result feeds PresentableParams in getDevices, so every mapped item reflects this
     * permission check.
     */
    override fun canControlDevices(): Boolean = checkPermission(GatesInAppDeniedCheck())

    override fun getTitleId() = StringResources.menu_gate
    override fun getTitleResId2() = StringResources.no_gates_found_message

    override fun createCommand(selectedCustomerId: Int): BaseSessionRequest<*> {
        return GetGatesListRequest(selectedCustomerId)
    }
    /**
     * True only when a cached response exists and at least one mapped gate is busy; with no cached
     * response it is false.
     */
    override fun shouldShowMalfunctionBanner() = getDevices()?.any { it.isBusy } ?: false

    /**
     * Does nothing when no gate is in malfunction. Otherwise the sheet opens at index 0 with the
     * malfunctioning gates only.
     */
    override fun onBannerRetry() {
        getMalfunctionGates().takeIf { it.isNotEmpty() }?.let {
            showDialogFragment(TargetFragmentArgs(alarmApplication, listenerTag, 10004, "Feature Screen")
                    .createDialog(GatesActionSheetPresenter(alarmApplication, SystemGroupStoreDelegate(), SessionManager2(), it, 0, true)))
        }
    }

    override fun <T : ResponseBase> isRelevantResponse(response: T) = response is GetGatesListResponse

    /**
     * Builds a new list from the cached response on every call, and returns null when no response
     * is cached.
     */
    override fun getDevices(): ArrayList<SensorListItem>? {
        return getCard(GetGatesListResponse::class.java)?.let {
            ArrayList(it.gates.map {
                SensorListItem(alarmApplication.customerId, ShadeRepositoryFacade(),
                        it.toRow(),
                        PresentableParams(canControlDevices(), ResourceCollections.lightResources(context)))
            })
        }
    }

    /**
     * Returns null while the fragment has no context.
     */
    override fun createAdapter(): CommandButtonsPresenter? {
        return context?.let {
            CommandButtonsPresenter(it, mBinding.connectedLayout.commandButtons, this, canSendCommand())
        }
    }

    /**
     * The first flag is true when any selected gate lacks close support. For example, with
     * selected ids 4 and 7, where gate 7 has isCloseSupported false, it is true.
     */
    override fun updateSelectionState() {
        getDevices()?.let { devices ->
            mAdapter.updateButtons(devices.any { !it.isCloseSupported && mBinding.connectedLayout.basicSingleMultiView.selectedDevicesIds.contains(it.id) }, hasSelectedDevices(), mBinding.connectedLayout.basicSingleMultiView.selectedDeviceState)
        }
    }

    override fun createCommandWithState(selectedCustomerId: Int, checkedDevicesList: ArrayList<Int>, desiredState: Int): BaseSessionRequest<*> {
        return OpenCloseGatesRequest(getSelectedCustomerId(), checkedDevicesList, desiredState, true)
    }

    /**
     * The cast requires the request built by createCommandWithState; any other request type throws
     * ClassCastException.
     */
    override fun createCallback(request: BaseSessionRequest<*>, checkedDevicesList: ArrayList<Int>, desiredState: Int): MwsRequest<*> {
        return OpenCloseGatesCallback(request as OpenCloseGatesRequest, alarmApplication, checkedDevicesList, desiredState, "Feature Screen")
    }

    /**
     * A null control or an unmatched talkBackId does nothing. Both open positions put 3 under
     * DESIRED_STATE, close puts 2, and each confirmation dialog targets this fragment with code
     * 8349.
     */
    override fun onControlClicked(control: ButtonItem?) {
        val extras = Bundle()
        control?.let {
            // With nothing selected, only a message is shown and no dialog opens.
            if (mBinding.connectedLayout.basicSingleMultiView.selectedDevicesIds.size <= 0) {
                showMessageResource2(StringResources.gate_you_must_select_one_gate)
            } else when (it.talkBackId) {
                CommandButtonsPresenter.ButtonPosition.OPEN_BUTTON_POSITION.position -> {
                    extras.putInt("DESIRED_STATE", 3)
                    showDialogFragment(DialogFactory.createGenericDialog(DialogTarget(this, 8349), getString(StringResources.gate_dialog_confirmation_message_open),
                            extras, StringResources.gate_dialog_confirmation_button_positive, StringResources.gate_dialog_confirmation_button_negative))
                }
                CommandButtonsPresenter.ButtonPosition.CLOSE_BUTTON_POSITION.position -> {
                    extras.putInt("DESIRED_STATE", 2)
                    showDialogFragment(DialogFactory.createGenericDialog(DialogTarget(this, 8349), getString(StringResources.gate_dialog_confirmation_message_close),
                            extras, StringResources.gate_dialog_confirmation_button_positive, StringResources.gate_dialog_confirmation_button_negative))
                }
                CommandButtonsPresenter.ButtonPosition.OPEN_BUTTON_CENTERED_POSITION.position -> {
                    extras.putInt("DESIRED_STATE", 3)
                    showDialogFragment(DialogFactory.createGenericDialog(DialogTarget(this, 8349), getString(StringResources.gate_dialog_confirmation_message_open),
                            extras, StringResources.gate_dialog_confirmation_button_positive, StringResources.gate_dialog_confirmation_button_negative))
                }
            }
        }
    }

    /**
     * Matches the request class by canonical name against three request types; a null name gives
     * false.
     */
    public override fun handlesRequest(requestClass: String?): Boolean {
        return GetGatesListRequest::class.java.canonicalName.equals(requestClass) ||
                OpenCloseGatesRequest::class.java.canonicalName.equals(requestClass) ||
                GetLatestDeviceStatusRequest::class.java.canonicalName.equals(requestClass)
    }

    /**
     * The sheet starts at the position that indexOf finds for the tapped item in the malfunction
     * list.
     */
    override fun onMalfunctionDeviceClicked(deviceInMalfunction: MenuItem2) {
        getMalfunctionGates().takeIf { it.isNotEmpty() }?.let {
            showDialogFragment(TargetFragmentArgs(alarmApplication, listenerTag, 10004, "Feature Screen")
                    .createDialog(GatesActionSheetPresenter(alarmApplication, SystemGroupStoreDelegate(), SessionManager2(), it, it.indexOf(deviceInMalfunction), true)))
        }
    }

    /**
     * Returns an empty list when there is no cached response or no gate in malfunction, so both
     * callers skip the dialog.
     */
    private fun getMalfunctionGates(): ArrayList<DataItemRow> = getCard(GetGatesListResponse::class.java)?.let { response -> response.gates.filter { it.isInMalfunction }.toRows() } ?: ArrayList()

    override fun getPollingIds(): Set<Int> {
        return alarmApplication.uberPollingManager.pollingGateIds
    }

    companion object {
        /**
         * Creates a fragment whose arguments are the given bundle, which may be null.
         */
        fun newInstance(args: Bundle?): GatesFragment {
            val fragment = GatesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
