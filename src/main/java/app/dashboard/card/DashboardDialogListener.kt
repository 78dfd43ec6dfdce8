package app.dashboard.card

import androidx.fragment.app.DialogFragment

/**
 * The tag lets one listener tell apart actions coming from different dialogs; a card without a tag passes null.
 */
interface DashboardDialogListener {
    fun onDialogAction(
        dialog: DialogFragment,
        tag: String?
    )
}
