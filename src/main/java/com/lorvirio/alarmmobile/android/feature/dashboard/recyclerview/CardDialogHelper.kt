/*
 * Tags a dialog with the dashboard card that opened it, then shows it: the tag is stored under
 * "TARGET_DASHBOARD_CARD" in a nested "extra_args" bundle inside the dialog's arguments, and the
 * dialog goes to the DialogShower.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.lorvirio.alarmmobile.android.fragment.DialogShower

class CardDialogHelper {
    fun showFragmentDialog(dialogShower: DialogShower, dialog: DialogFragment, tag: String?) {
        val extraArgs = dialog.arguments
        // A dialog with no arguments bundle gets no tag but is still shown; an existing
        // "extra_args" bundle is reused, so its other keys are kept.
        if (extraArgs != null) {
            var dashboardCardExtraArgs = extraArgs.getBundle("extra_args")
            if (dashboardCardExtraArgs == null) {
                dashboardCardExtraArgs = Bundle()
            }

            dashboardCardExtraArgs.putString("TARGET_DASHBOARD_CARD", tag)
            extraArgs.putBundle("extra_args", dashboardCardExtraArgs)
        }

        dialogShower.showFragmentDialog(dialog)
    }
}
