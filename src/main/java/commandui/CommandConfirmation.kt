package commandui

import android.content.Context
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.accesscontrol.permission.AccessControlDoorsWritePermissionChecker
import com.lorvirio.alarmmobile.android.feature.accesscontrol.permission.AccessControlWritePermissionChecker
import com.lorvirio.alarmmobile.commonui.view.card.CardOverlayAdapter
import ui.cardoverlay.CardOverlayHandle

/**
 * The card overlay that confirms a command on one access control reader: the buttons its state
 * and the user's permissions allow (lock and buzz open while it is in state 0, lock in state 3,
 * unlock and buzz open in states 2 and 3523), in that order.
 */
class CommandConfirmation(
    cardOverlay: CardOverlayHandle,
    context: Context,
    private val deviceName: CharSequence,
    private val deviceStatus: Int,
    private val deviceId: Int,
    private val permissions: SystemGroupStore = SystemGroupStoreDelegate()
) : CardOverlayAdapter(cardOverlay, context) {

    interface Listener {
        fun onCommandConfirmed(deviceId: Int, desiredState: Int, deviceName: CharSequence, buzzOpen: Boolean)

        fun onClose()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private val canLockUnlock: Boolean
        get() = permissions.checkPermission(AccessControlDoorsWritePermissionChecker())

    private val canBuzzOpen: Boolean
        get() = permissions.checkPermission(AccessControlWritePermissionChecker())

    override val buttons: List<CardOverlayAdapter.ButtonSpec>
        get() {
            val lock = CardOverlayAdapter.ButtonSpec(getString(R.string.reader_lock), getColor(R.color.reader_locked), R.drawable.icn_user_control_closed)
            val unlock = CardOverlayAdapter.ButtonSpec(getString(R.string.reader_unlock), getColor(R.color.reader_unlocked), R.drawable.icn_user_control_open)
            val buzzOpen = CardOverlayAdapter.ButtonSpec(getString(R.string.reader_buzz_open), getColor(R.color.reader_unlocked), R.drawable.icn_buzz_open)
            return when (deviceStatus) {
                0 -> listOfNotNull(lock.takeIf { canLockUnlock }, buzzOpen.takeIf { canBuzzOpen })
                3 -> listOfNotNull(lock.takeIf { canLockUnlock })
                2, 3523 -> listOfNotNull(unlock.takeIf { canLockUnlock }, buzzOpen.takeIf { canBuzzOpen })
                else -> emptyList()
            }
        }

    override val checkBoxes: List<CardOverlayAdapter.CheckBoxItem> = emptyList()

    override val isMessageMode: Boolean = false

    override val accessibilityLabel: CharSequence get() = deviceName

    override val title: CharSequence get() = deviceName

    override val subtitle: String = ""

    /**
     * A locked reader (state 2 or 3523) is unlocked (3), or buzzed open from its second button, or from its
     * only one when the user may buzz open but not unlock; an unlocked one (3) is locked (2). Other
     * states report 0 and no buzz open.
     */
    override fun onButtonClick(buttonIndex: Int) {
        val listener = listener ?: return
        var desiredState = 0
        var buzzOpen = false
        when (deviceStatus) {
            2, 3523 -> {
                desiredState = 3
                buzzOpen = !canLockUnlock || buttonIndex == 1
            }
            3 -> desiredState = 2
        }
        listener.onCommandConfirmed(deviceId, desiredState, deviceName, buzzOpen)
    }

    override fun onOverlayClick() {
        listener?.onClose()
    }
}
