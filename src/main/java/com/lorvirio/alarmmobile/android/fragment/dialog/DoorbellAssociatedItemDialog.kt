/*
 * Shows a poll dialog for one kind of doorbell-associated device, chosen by an integer item type
 * stored in the dialog arguments. createDialog builds those arguments: a title and button labels
 * picked for the type (for security systems, taken from the first partition's valid arming
 * options), plus the type itself. onCreateDialog reads the type back into themeId before the base
 * dialog is built. The overrides then use themeId to accept only matching poll requests and to
 * fetch polling ids and desired states from the polling manager. loadPollItems turns a response
 * into menu items.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import app.dialog.DialogListener
import app.webservice.request.GetIntercomReadersListRequest
import app.model2.MenuItem2
import app.res.StringRes
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase
import arming.ArmingState
import telrevo.request.ReaderPollType
import feature.locks.GetLocksListRequest
import garage.request.GetGarageDoorListRequest
import lights.webservice.GetLightsListRequest
import security.arming.SecurityPollType
import security.display.ArmingStateHelper
import intercom.BaseIntercomRequest
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetElnoRelReadersListResponse
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse

/**
 * A dialog that lets the user pick one of the items associated with a doorbell and change its state.
 */
class DoorbellAssociatedItemDialog : MultiStateItemPollDialog() {

    // Item type read from the arguments (18 security systems, 21 locks, 28 lights, 36 garage doors, 73 readers).
    private var themeId: Int = 0

    /**
     * Accepts a poll only when the request class's canonical name pairs with the current type. For
     * example, with themeId 73 both the reader poll type and the intercom request pass, while with
     * themeId 28 only the lights request does. A null class name or type 0 gives false.
     */
    override fun isDeviceAllowed(deviceClassName: String?): Boolean {

        if (GetLightsListRequest::class.java.canonicalName == deviceClassName && themeId == 28) {
            return true
        } else if (ReaderPollType::class.java.canonicalName == deviceClassName && themeId == 73) {
            return true
        } else if (BaseIntercomRequest::class.java.canonicalName == deviceClassName && themeId == 73) {
            return true
        } else if (GetGarageDoorListRequest::class.java.canonicalName == deviceClassName && themeId == 36) {
            return true
        } else if (GetLocksListRequest::class.java.canonicalName == deviceClassName && themeId == 21) {
            return true
        } else if (SecurityPollType::class.java.canonicalName == deviceClassName && themeId == 18) {
            return true
        } else if (GetIntercomReadersListRequest::class.java.canonicalName == deviceClassName && themeId == 108) {
            return true
        }
        return false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getInt gives 0 when the key is absent, and missing arguments also give 0. For type 0,
        // every type switch here falls to its default: no devices allowed, no polling ids and
        // state 0. The type is read before super is called, so any override reached while the base
        // class builds the dialog already sees it.
        themeId = arguments?.getInt(EXTRA_ITEM_TYPE) ?: 0

        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * The item type number is also returned as the theme resource id.
     */
    override fun getThemeResId(): Int = themeId

    /**
     * Picks the list by the response's runtime class, not by themeId. The lights list is copied
     * into a new ArrayList, and the other lists are returned straight from the response. An
     * unrecognised or null response gives an empty list.
     */
    override fun <T : ResponseBase?> loadPollItems(`object`: T, extraData: Bundle): java.util.ArrayList<out MenuItem2> {
        if (`object` is GetLightsListResponse) {
            return ArrayList(`object`.lightsList)
        } else if (`object` is GetElnoRelReadersListResponse) {
            return `object`.readers
        } else if (`object` is GetReadersListResponse) {
            return `object`.readers
        } else if (`object` is GetJalnoLioListResponse) {
            return `object`.jalnoLio
        } else if (`object` is GetLocksListResponse) {
            return `object`.locks
        } else if (`object` is GetSecuritySystemListResponse) {
            return `object`.armingStates
        }
        return ArrayList()
    }

    override fun getPollingIds(): MutableSet<Int> {
        return getPollingIdsForType(themeId)
    }

    override fun getStateForItem(id: Int): Int {
        return getDesiredState(themeId, id)
    }

    /**
     * Asks the polling manager for the desired state of one item of the given type. For type 18,
     * the partition state object is reduced to its value. Type 108 always gives 123, and any other
     * type, lights included, gives 0.
     */
    private fun getDesiredState(type: Int, itemId: Int): Int {
        when (type) {
            18 -> return getAlarmApplication().getUberPollingManager().getDesiredPartitionState(itemId).value
            21 -> return getAlarmApplication().getUberPollingManager().getDesiredLockState(itemId)
            36 -> return getAlarmApplication().getUberPollingManager().getDesiredGarageDoorState(itemId)
            73 -> {
                return getAlarmApplication().getUberPollingManager().getDesiredReaderState(itemId)
            }
            108 -> {
                return 123
            }
        }
        return 0
    }

    /**
     * Copies the polling manager's id collection for the type into a new mutable set, so changes
     * by the caller do not reach the manager's collection. A type with no branch here, such as 28
     * for lights, gets a new empty HashSet.
     */
    private fun getPollingIdsForType(type: Int): MutableSet<Int> {
        when (type) {
            18 -> return getAlarmApplication().getUberPollingManager().pollingPartitionIds.toMutableSet()
            21 -> return getAlarmApplication().getUberPollingManager().pollingLockIds.toMutableSet()
            36 -> return getAlarmApplication().getUberPollingManager().pollingGarageDoorIds.toMutableSet()
            73 -> return getAlarmApplication().getUberPollingManager().pollingReaderIds.toMutableSet()
            108 -> return getAlarmApplication().getUberPollingManager().pollingElnoRelBuzzOpenReaderIds.toMutableSet()
        }
        return hashSetOf()
    }

    /**
     * Convenience class for arguments.
     */
    private data class DialogArgs(val titleRes: Int, val neutralRes: Int, val negativeRes: Int, val positiveRes: Int)

    /**
     * Convenience class for parameters.
     */
    data class Parameters(val itemType: Int, val requestCode: Int, val listener: DialogListener, val itemList: List<Parcelable?>, val isCancelable: Boolean, val stackButtons: Boolean, val extraArgs: Bundle?, val getSecuritySystemListResponse: GetSecuritySystemListResponse?)

    companion object {

        /**
         * Titles and labels come from the item type. The item list is copied into an ArrayList,
         * and the base arguments get an empty second list and -1 in the slot after the title.
         * EXTRA_ITEM_TYPE is added last, on top of the base arguments, so that onCreateDialog can
         * recover the type.
         */
        fun createDialog(dialogParameters: Parameters): MultiStateItemPollDialog {

            val dialogArgs: DialogArgs = buildDialogArgs(dialogParameters.itemType, dialogParameters.getSecuritySystemListResponse)
            val multiStateItemList = ArrayList(dialogParameters.itemList)
            val dialog = DoorbellAssociatedItemDialog()

            val arguments = MultiStateItemPollDialog.createArguments(dialogParameters.listener, multiStateItemList, ArrayList(), dialogParameters.requestCode, dialogArgs.titleRes, -1, dialogArgs.neutralRes, dialogArgs.negativeRes, dialogArgs.positiveRes, dialogParameters.isCancelable, dialogParameters.stackButtons, dialogParameters.extraArgs)
            arguments.putInt(EXTRA_ITEM_TYPE, dialogParameters.itemType)

            dialog.arguments = arguments

            return dialog
        }

        /**
         * Starts from a title plus Disarm, Arm Stay and Arm Away labels, and returns them
         * unchanged when the response is null or has no arming states. Otherwise each of the three
         * buttons starts as the empty string resource and is filled only if the first partition's
         * valid options contain that state. For example, options DISARM and ARM_AWAY leave the
         * stay button empty.
         */
        private fun buildArmingDialogArgs(getSecuritySystemListResponse: GetSecuritySystemListResponse?): DialogArgs {
            val dialogArgs = DialogArgs(StringResources.doorbell_call_arming_dialog_select_partition, StringResources.arming_dialog_disarm, StringResources.arming_button_arm_stay, StringResources.arming_button_arm_away)

            if (getSecuritySystemListResponse == null) {
                Logger2.logDebug("GetSecuritySystemListResponse is found to be null")
                return dialogArgs
            }

            // we need the arming states.
            val armingStateItems = getSecuritySystemListResponse.armingStates
            // Comparing with != true treats a null list and an empty list the same way.
            if (armingStateItems?.isNotEmpty() != true) {
                Logger2.logDebug("ArmingStateItems list is found to be null or empty")
                return dialogArgs
            }

            var disarmRes = StringRes.empty_string
            var stayRes = StringRes.empty_string
            var awayRes = StringRes.empty_string

            for (armingState in armingStateItems.first().validOptions) {
                val armingStateString = armingState.armingState
                when (armingStateString) {
                    ArmingState.DISARM -> disarmRes = StringResources.arming_dialog_disarm
                    ArmingState.ARM_STAY -> stayRes = StringResources.arming_button_arm_stay
                    // The away button uses the plain arm label when the helper finds the whole
                    // response valid, and the arm-away label otherwise.
                    ArmingState.ARM_AWAY -> awayRes = if (ArmingStateHelper.isListResponseValid(getSecuritySystemListResponse)) StringResources.arming_button_arm else StringResources.arming_button_arm_away
                    else -> {}
                }
            }

            return DialogArgs(StringResources.doorbell_call_arming_dialog_select_partition, disarmRes, stayRes, awayRes)
        }

        /**
         * Maps the type to title, neutral, negative and positive labels, in that order. For type
         * 28, the turn-on label goes on the negative button and turn-off on the positive one. Type
         * 18 defers to the arming builder, and any type with no branch gets -1 for all four.
         */
        private fun buildDialogArgs(type: Int, getSecuritySystemListResponse: GetSecuritySystemListResponse?): DialogArgs {
            when (type) {
                108 -> {
                    return DialogArgs(StringResources.doorbell_call_readers_select_door, StringRes.generic_dialog_cancel, StringRes.empty_string, StringResources.reader_buzz_open)
                }
                36 -> return DialogArgs(StringResources.doorbell_call_garage_select_garage_door, StringRes.generic_dialog_cancel, StringResources.close, StringResources.open_command)
                73 -> return DialogArgs(StringResources.doorbell_call_readers_select_door, StringResources.reader_buzz_open, StringResources.lock, StringResources.unlock)
                28 -> return DialogArgs(StringResources.doorbell_call_lights_dialog_select_light, StringRes.generic_dialog_cancel, StringResources.lights_turn_on_device_name, StringResources.lights_turn_off_device_name)
                18 -> return buildArmingDialogArgs(getSecuritySystemListResponse)
                21 -> return DialogArgs(StringResources.locks_select_lock, StringRes.generic_dialog_cancel, StringResources.lock, StringResources.unlock)
            }
            return DialogArgs(-1, -1, -1, -1)
        }

        /**
         * The same key is written by createDialog and read by onCreateDialog.
         */
        private const val EXTRA_ITEM_TYPE = "EXTRA_ITEM_TYPE"
    }
}
