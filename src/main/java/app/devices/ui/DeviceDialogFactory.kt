/*
 * Builds the device-association and armed-partitions dialogs by turning its inputs into Bundle
 * extras and request codes, then handing them to DialogFactory. createDeviceDialog picks a request
 * code and a flag from the device type, and for type 18 only it also attaches the security system
 * list read from the application. createArmedPartitionsDialog always uses request code 202. The
 * factory holds no state besides the application it reads responses from.
 */
package app.devices.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse

import app.core2.AlarmAppContract
import app.dialog.DialogListener
import events.history.DialogTarget
import dialogs.DialogFactory
import app.util2.MultiplePartitionsArmingDialogParams
import app.util4.Logger2

@StabilityInferred(parameters = 0)
class DeviceDialogFactory(private val alarmApplication: AlarmAppContract) {

    /**
     * Groups everything createArmedPartitionsDialog needs except the armed partition IDs; devices
     * is passed on unchanged as the arming-state items.
     */
    @StabilityInferred(parameters = 0)
    data class ArmedPartitionsParameters(
        val deviceType: Int,
        val devices: ArrayList<out Parcelable>,
        val buzzOpen: Boolean,
        val negResId: Int,
        val selectedItems: List<Int>,
        val dialogListener: DialogListener
    )
    /**
     * Returns null for any device type not handled below, so callers must handle getting no
     * dialog. Example: type 28 gives request code 2, extras {DIALOG_FOR_LIGHTS=true,
     * ASSOCIATED_DEVICE_IDS=[...]} and no system list.
     */
    fun createDeviceDialog(
        deviceType: Int,
        devices: List<Parcelable>,
        associatedDeviceIds: List<Int>,
        dialogListener: DialogListener,
        ): DialogFragment? {
        val args = Bundle()
        // first: dialog id for the receiver, second: security system list (partitions only)
        val dialogFor: Pair<Int, GetSecuritySystemListResponse?> = when (deviceType) {
            18 -> {
                args.putBoolean("DIALOG_FOR_PARTITIONS", true)
                // Only this branch reads the security system list from the application; every
                // other type passes null.
                201 to alarmApplication.getResponse(GetSecuritySystemListResponse::class.java)
            }
            21 -> {
                args.putBoolean("DIALOG_FOR_LOCKS", true)
                1 to null
            }
            28 -> {
                args.putBoolean("DIALOG_FOR_LIGHTS", true)
                2 to null
            }
            // Type 36 puts no DIALOG_FOR_ flag, so only request code 4 tells it apart.
            36 -> {
                4 to null
            }
            73 -> {
                args.putBoolean("DIALOG_FOR_READERS", true)
                3 to null
            }
            108 -> {
                args.putBoolean("DIALOG_FOR_INTERCOM_READERS", true)
                5 to null
            }
            else -> {
                // Returning here also skips the ASSOCIATED_DEVICE_IDS put below.
                Logger2.logDebug("Unknown device type: $deviceType for dialog creation")
                return null
            }
        }
        /**
         * Bundle takes an ArrayList, so the IDs are copied; later changes to the caller's list do
         * not reach the dialog.
         */
        args.putIntegerArrayList(
            "ASSOCIATED_DEVICE_IDS",
            ArrayList<Int>(associatedDeviceIds)
        )

        return DialogFactory.createDoorbellAssociatedItemDialog(
            itemType = deviceType,
            listener = dialogListener,
            items = devices,
            requestCode = dialogFor.first,
            extras = args,
            getSecuritySystemListResponse = dialogFor.second
        )
    }

    fun createArmedPartitionsDialog(
        parameters: ArmedPartitionsParameters,
        armedPartitionIds: List<Int>
    ): DialogFragment {
        // Copied into an ArrayList for the same Bundle requirement, which also detaches the extras
        // from the caller's list.
        val selectedItems = ArrayList<Int>().apply { addAll(parameters.selectedItems) }
        val dialogArguments = Bundle().apply {
            putIntegerArrayList("SELECTED_ITEMS_TO_CONTROL", selectedItems)
            putInt("SELECTED_ITEM_TYPE", parameters.deviceType)
            putBoolean("DIALOG_FOR_ARMED_SYSTEM", true)
            putBoolean("BUZZ_OPEN_PARTITION", parameters.buzzOpen)
        }

        // Request code 202 differs from every code createDeviceDialog uses (1 to 5 and 201).
        val params = MultiplePartitionsArmingDialogParams(
            genericDialogInfo = DialogTarget(parameters.dialogListener,
                requestCode = 202),
            armingStateItems = parameters.devices,
            armingStateItemIds = ArrayList<Int>(armedPartitionIds),
            extras = dialogArguments,
            negResId = parameters.negResId,
            stackButtons = false
        )

        return DialogFactory.createArmingStateDialog(dialogParams = params)
    }

    companion object
}
