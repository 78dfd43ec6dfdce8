package commandui

import android.content.Context
import app.cache2.BoundedCache
import app.events.model.ButtonItem
import app.listener.Provider2
import app.shades.ShadeRepository
import app.ui.controls.CommandButtonsAdapter
import app.util2.ArmingButtonResource
import com.lorvirio.alarmmobile.android.view.CommandButtonsView
import security.display.ReaderLockButtons

/**
 * An access control reader's command buttons: unlock (0), buzz open (1) and lock (2), styled by
 * ReaderLockButtons and enabled by the base adapter's state mapping. While one of the readers is
 * still polled for a command sent to it (the repository's pending ids) its buttons stay disabled.
 */
class ReaderControls(
    context: Context?,
    commandButtonsView: CommandButtonsView,
    private val repository: ShadeRepository,
    listener: Provider2<ButtonItem>,
    enabled: Boolean
) : CommandButtonsAdapter(context, commandButtonsView, listener, enabled) {

    override fun getControlIds(): IntArray = intArrayOf(0, 1, 2)

    override fun createHelper(context: Context): BoundedCache<ArmingButtonResource> = ReaderLockButtons(context)

    fun updateControls(readerIds: List<Int>, state: Int, enabled: Boolean, hideDisabledButtons: Boolean) {
        val polled = readerIds.any { it in repository.getPendingIds() }
        applyCommand(state, enabled && !polled, hideDisabledButtons)
    }

    /** The feature screen's form of [updateControls]: the selected readers, their state, whether disabled buttons hide and whether commands may go. */
    fun updateSelection(readerIds: List<Int>, state: Int, hideDisabledButtons: Boolean, enabled: Boolean) =
        updateControls(readerIds, state, enabled, hideDisabledButtons)
}
