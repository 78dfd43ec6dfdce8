package accesscontrol2

import app.ambient.data.SystemGroupStoreDelegate
import app.shades.ShadeRepository
import com.lorvirio.alarmmobile.android.manager.UberPollingManager
import ui.permissions.ControlAnyPermissionCheck

/**
 * Reader helpers shared by the access control card and the device status lookups.
 */
object ReaderUtils {

    /**
     * The readers the polling manager is waiting on: its polled set, as
     * [UberPollingManager.pollingReaderIds] reads it (device ids are unique within a system).
     */
    @JvmStatic
    fun getPollingIds(uberPollingManager: ShadeRepository): Set<Int> = uberPollingManager.getPendingIds()

    /**
     * The state last commanded for a reader, a buzz-open command included (both are polled the
     * same way), as [UberPollingManager.getDesiredReaderState] reads it.
     */
    @JvmStatic
    fun getDesiredReaderStateIncludingBuzzOpen(uberPollingManager: ShadeRepository, id: Int): Int =
        uberPollingManager.getCurrentPosition(id)

    /**
     * Whether the readers' commands are restricted (the poll dialog then leaves its two command
     * buttons as they are): the selected system does not let the user control access (no
     * read-write access control, [ControlAnyPermissionCheck]).
     */
    @JvmStatic
    fun isRestricted(): Boolean =
        !SystemGroupStoreDelegate().checkPermission(ControlAnyPermissionCheck())
}
