package accesscontrol2

import com.lorvirio.alarmmobile.android.manager.UberPollingManager

/**
 * Reader helpers shared by the access control card and the device status lookups.
 */
object ReaderUtils {

    /** The readers the polling manager is waiting on. */
    @JvmStatic
    fun getPollingIds(uberPollingManager: UberPollingManager): Set<Int> = uberPollingManager.pollingReaderIds
}
