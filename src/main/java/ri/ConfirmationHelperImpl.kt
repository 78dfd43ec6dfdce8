/*
 * Turns the devices of a proposed command into one confirmation dialog. A screen first calls
 * register with itself and a listener tag. Each show method then maps its items to their names and
 * hands them, with that kind's button texts, to confirm, which builds and shows the dialog.
 */
package ri

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

/**
 * Shows the devices of a proposed command in a confirmation dialog of the registered screen, whose
 * answer (1 confirms) comes back to that screen under request code 23230.
 */
class ConfirmationHelperImpl : ConfirmationHelper {
    /**
     * Both stay null until register is called, and confirm shows nothing until then.
     */
    private var fragment: Fragment? = null
    private var listenerTag: String? = null

    fun register(fragment: Fragment, listenerTag: String) {
        this.fragment = fragment
        this.listenerTag = listenerTag
    }

    override fun showLocks(lockItems: List<LockItem>) =
        confirm(lockItems.map { it.name }, R.string.locks_dialog_confirmation_button_positive, R.string.locks_dialog_confirmation_button_negative)

    override fun showJalnoLio(garageDoorItems: List<GarageDoorItem>) =
        confirm(garageDoorItems.map { it.name }, R.string.garage_doors_dialog_confirmation_button_positive, R.string.generic_dialog_cancel_button_negative)

    override fun showArmingStates(panelItems: List<ArmingStateItem>) =
        confirm(panelItems.map { it.name }, R.string.arming_dialog_confirmation_button_positive, R.string.arming_dialog_confirmation_button_negative)

    private fun confirm(names: List<String>, positive: Int, negative: Int) {
        val host = fragment ?: return
        // An empty name list, or a fragment not attached to its activity, ends the call without a
        // dialog, since the dialog needs both a message and the parent fragment manager.
        if (names.isEmpty() || !host.isAdded) return
        // Names are joined one per line: doors named Front and Back give the message
        // "Front\nBack".
        val dialog: DialogFragment = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listenerTag, 23230)
            .title(R.string.awaiting_confirmation)
            .message(names.joinToString("\n"))
            .positiveButton(positive)
            .negativeButton(negative)
            .build()
        dialog.show(host.parentFragmentManager, null)
    }
}
