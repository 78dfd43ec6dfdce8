package app.dashboard.card

import androidx.fragment.app.DialogFragment

/**
 * The tag lets one listener tell apart actions coming from different dialogs.
 */
interface DashboardDialogListener {
    fun onDialogAction(
        dialog: DialogFragment,
        tag: String?
    )
}
