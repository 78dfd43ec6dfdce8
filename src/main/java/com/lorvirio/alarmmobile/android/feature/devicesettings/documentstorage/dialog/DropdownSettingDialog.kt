/*
 * Builds a cancelable multi-choice dialog whose whole setup travels in an arguments bundle: the
 * title, the item labels and their checked flags, okay and close button labels, and the listener
 * tag, request code and extra bundle that route the result back to the caller.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.dialog

import android.os.Bundle
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment
import app.dialog.ButtonType
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import events.history.DialogTarget
import app.res.StringRes
import app.resources2.StringResources

class DropdownSettingDialog : AlarmDialogFragmentNew() {

    companion object {

        fun newInstance(
            dialogTag: DialogTarget,
            entriesList: List<CharSequence>,
            selectedDropdownValues: BooleanArray,
            titleID: String,
            extraArgs: Bundle
        ): DropdownSettingDialog {
            val dialog = DropdownSettingDialog()
            val arguments = Bundle()

            arguments.putCharSequence("title_string", titleID)
            arguments.putCharSequenceArray("multi_choice_items", entriesList.toTypedArray())
            // Flags are stored as given and pair with entries by position, so index 2 of the array
            // sets the check mark of the third entry.
            arguments.putBooleanArray("selected_multi_choice_items", selectedDropdownValues)

            arguments.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringRes.okay)
            arguments.putInt(ButtonType.NEGATIVE_BUTTON.resourceIdKey, StringResources.close)

            arguments.putString("tag", dialogTag.listener.listenerTag)
            arguments.putInt("request_code", dialogTag.requestCode)
            arguments.putBoolean("cancelable", true)
            arguments.putParcelable("extra_args", extraArgs)

            dialog.putColorArgs(arguments);

            return dialog
        }
    }
}
