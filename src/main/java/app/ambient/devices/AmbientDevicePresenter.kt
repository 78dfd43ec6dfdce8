/*
 * Turns a camera's associated lock and reader items into LockState values for the live-video
 * screen. Every lookup reads snapshot lists from the LiveVideoView listener by device type, 21 for
 * locks and 73 for readers, and keeps items whose itemId is among the camera's associated
 * deviceIds. The results therefore follow the listener's current snapshots and flags. A tap goes
 * through onDeviceTapped, which calls a setter on the listener and returns a Triggering state.
 * nextState then rebuilds that state and moves it to its Complete form once the fresh presentable
 * is no longer badged.
 */
package app.ambient.devices

import android.os.Parcelable
import app.cache2.BoundedCache
import app.camera2.CameraMember
import app.dashboard.items.LockDashboardItem
import app.dashboard.items.ReaderDashboardItem
import app.device.ItemButtonImageAndStatusModel
import app.items.ReaderItemFactory2
import app.livevideo.presenter.LiveVideoView
import app.lock.LockItemFactory
import app.lock3.LockState
import app.model2.MenuItem2
import app.ui.card.PresentableParams
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem

/**
 * Presenter for lock and reader items associated with a camera device.
 *
 * Device type 21 holds the lock items and device type 73 holds the reader items.
 */

internal class AmbientDevicePresenter(
    private val listener: LiveVideoView,
    private val readerItemResourcesCollection: BoundedCache<*>?,
    private val readerPresentableFactory: ReaderItemFactory2,
    private val lockItemResourcesCollection: BoundedCache<*>?,
    private val lockPresentableFactory: LockItemFactory
) {

    /**
     * Indicates if ambient is available for a given camera device.
     */
    fun isAmbientAvailable(camera: CameraMember): Boolean {
        // Returns false whenever the listener is not paused, before any item lookup is made.
        if (!listener.isPaused) {
            return false
        }
        // No single primary-paired device, or no snapshot item matching it, also means
        // unavailable.
        val associatedItem = findAssociatedItem(camera) ?: return false
        val index = associatedItem.index
        // Only index 0 or 13 rules it out; for example, index 5 gives true.
        return index != 0 && index != 13
    }

    /**
     * Create the expanded state for the readers and locks associated with a camera device.
     */
    fun createDeviceState(camera: CameraMember): LockState.Expanded? {
        // With neither list holding a match there is nothing to expand, so null is returned.
        val readers = findReaderItems(camera)
        val locks = findLockItems(camera)

        if (readers.isEmpty() && locks.isEmpty()) {
            return null
        }

        // The reader presentable comes first and the lock presentable second; either can be null
        // if the video info resolves none.
        val deviceState = LockState.Expanded(
            resolveDevicePresentable(73, readers),
            resolveDevicePresentable(21, locks)
        )

        return deviceState
    }

    /**
     * Any device type other than 21 or 73 yields an empty list rather than failing.
     */
    fun getAssociatedItemIds(deviceType: Int, camera: CameraMember): List<Int> =  when (deviceType) {
        21 -> findLockItems(camera).map { it.itemId }
        73 -> findReaderItems(camera).map { it.itemId }
        else -> listOf()
    }

    fun getAssociatedParcelables(deviceType: Int, camera: CameraMember): List<Parcelable> =  when (deviceType) {
        21 -> findLockItems(camera)
        73 -> findReaderItems(camera)
        else -> listOf()
    }

    /**
     * Updates device state for a tapped item action.
     */
    fun onDeviceTapped(camera: CameraMember): LockState? {
        // Null means no state change: the camera lacks exactly one primary-paired device, or no
        // snapshot item matches it.
        val item = findAssociatedItem(camera) ?: return null
        return when (item) {
            is ReaderItem -> {
                // A reader at position 3 gets setOrientation and any other position gets setSpeed,
                // both keyed by the item id.
                if (item.position == 3) {
                    listener.setOrientation(item.itemId)
                } else {
                    listener.setSpeed(item.itemId)
                }

                LockState.TriggeringReader(createReaderPresentable(item))
            }
            is LockItem -> {
                // Lock state 2 maps to size 3 and every other state to 2; for example, state 0
                // calls setSize(itemId, 2).
                val size = when (item.state) {
                    2 -> 3
                    else -> 2
                }

                listener.setSize(item.itemId, size)
                LockState.TriggeringLock(createLockPresentable(item))
            }
            else -> null
        }
    }

    /**
     * Idle only refreshes its availability flag. Expanded is rebuilt from current snapshots and
     * drops back to Idle when both lists are empty. Triggering states are re-evaluated, and
     * Complete states are returned unchanged.
     */
    fun nextState(currentState: LockState, camera: CameraMember): LockState = when (currentState) {
        is LockState.Idle -> LockState.Idle(isAmbientAvailable(camera))
        is LockState.Expanded -> {
            val readers = findReaderItems(camera)
            val locks = findLockItems(camera)

            if (readers.isEmpty() && locks.isEmpty()) {
                LockState.Idle(isAmbientAvailable(camera))
            } else LockState.Expanded(
                resolveDevicePresentable(73, readers),
                resolveDevicePresentable(21, locks)
            )
        }
        is LockState.TriggeringLock -> updateLockState(camera, currentState)
        is LockState.TriggerLockComplete -> currentState
        is LockState.TriggeringReader -> updateReaderState(camera, currentState)
        is LockState.TriggerReaderComplete -> currentState
    }

    /**
     * A null camera or an empty associated device list gives false without reading any snapshots.
     */
    fun hasAssociatedSystemDevices(camera: CameraMember?): Boolean {
        if (camera == null) {
            return false
        }

        return if (camera.associatedDevices.isEmpty()) {
            false
        } else {
            val associatedDevices = camera.associatedDevices
            val associatedDeviceIds = associatedDevices.map { it.deviceId }

            // The result is true if any reader or lock snapshot item id is among the camera's
            // associated device ids.
            val readerItems = listener.getSnapshotItems(73)
            val lockItems = listener.getSnapshotItems(21)

            val hasReader = containsAssociatedId(readerItems, associatedDeviceIds)
            val hasLock = containsAssociatedId(lockItems, associatedDeviceIds)

            hasReader || hasLock
        }
    }

    /**
     * Resolve the presentable for a device type, creating one if none exists yet.
     */
    private fun resolveDevicePresentable(
        deviceType: Int,
        associatedDevices: List<MenuItem2>
    ): ItemButtonImageAndStatusModel? {
        val videoInfo = listener.getVideoInfo()

        // A polling status cached for this type wins; only when it is null is a status resolved
        // from the associated devices.
        val presentable = videoInfo.getPollingStatus(deviceType) ?: videoInfo.resolveStatus(deviceType, associatedDevices)
        return presentable
    }

    private fun updateLockState(camera: CameraMember, currentState: LockState.TriggeringLock): LockState {
        val associatedItem = findAssociatedItem(camera)
        // If the associated item is gone or is not a lock, the current triggering state is
        // returned unchanged.
        if (associatedItem !is LockItem) {
            return currentState
        }

        val presentable = createLockPresentable(associatedItem)
        // A badged presentable keeps TriggeringLock with the fresh presentable; once it is
        // unbadged the state becomes TriggerLockComplete.
        return if (presentable.isBadged) {
            LockState.TriggeringLock(presentable)
        } else {
            LockState.TriggerLockComplete(presentable)
        }
    }

    private fun updateReaderState(camera: CameraMember, currentState: LockState.TriggeringReader): LockState {
        val associatedItem = findAssociatedItem(camera)
        // Same rules as updateLockState, applied to reader items and reader states.
        if (associatedItem !is ReaderItem) {
            return currentState
        }

        val readerPresentable = createReaderPresentable(associatedItem)
        return if (readerPresentable.isBadged) {
            LockState.TriggeringReader(readerPresentable)
        } else {
            LockState.TriggerReaderComplete(readerPresentable)
        }
    }

    private fun createReaderPresentable(item: ReaderItem): ReaderDashboardItem {
        // Reader presentables take listener.isBusy as the first flag, while lock presentables take
        // canSwitchCamera(). The other arguments are fixed null or false apart from the type's
        // resource cache.
        val params = PresentableParams(
            listener.isBusy,
            null,
            null,
            null,
            readerItemResourcesCollection,
            false,
            null,
            false
        )

        return readerPresentableFactory.createItem(item, params)
    }

    private fun createLockPresentable(item: LockItem): LockDashboardItem {
        val params = PresentableParams(
            listener.canSwitchCamera(),
            null,
            null,
            null,
            lockItemResourcesCollection,
            false,
            null,
            false
        )

        return lockPresentableFactory.createItem(item, params)
    }

    private fun findReaderItems(camera: CameraMember): List<ReaderItem> {
        // The !! requires the listener to return a non-null list for type 73. An empty list
        // short-circuits to emptyList, and the safe cast in mapNotNull drops matches that are not
        // ReaderItem.
        val readerItems = listener.getSnapshotItems(73)!!.takeIf { it.isNotEmpty() }
            ?: return emptyList()
        val associatedDeviceIds = camera.associatedDevices.map { it.deviceId }
        return readerItems
            .filter { associatedDeviceIds.contains(it.itemId) }
            .mapNotNull { it as? ReaderItem }
    }

    private fun findLockItems(camera: CameraMember): List<LockItem> {
        // Mirrors findReaderItems for type 21, keeping only LockItem matches.
        val lockItems = listener.getSnapshotItems(21)!!
            .takeIf { it.isNotEmpty() } ?: return emptyList()

        val associatedDeviceIds = camera.associatedDevices.map { it.deviceId }
        return lockItems
            .filter { associatedDeviceIds.contains(it.itemId) }
            .mapNotNull { it as? LockItem }
    }

    private fun findAssociatedItem(camera: CameraMember): MenuItem2? {
        if (!hasSingleAssociatedItem(camera)) {
            return null
        }

        // The single primary-paired device supplies the id that is matched against snapshot item
        // ids.
        val associatedDevice = camera.associatedDevices.firstOrNull { it.isPrimaryPairing } ?: return null
        // When the listener is neither busy nor selected, only lock items are searched, and only
        // if canSwitchCamera(). Otherwise readers are searched first, falling back to locks under
        // the same condition.
        return if (!listener.isBusy && !listener.isSelected) {
            if (listener.canSwitchCamera()) {
                listener.getSnapshotItems(21)!!
                    .firstOrNull { it.itemId == associatedDevice.deviceId }
            } else {
                null
            }
        } else {
            listener.getSnapshotItems(73)!!
                .firstOrNull { it.itemId == associatedDevice.deviceId }
                ?: if (listener.canSwitchCamera()) {
                    listener.getSnapshotItems(21)!!
                        .firstOrNull { it.itemId == associatedDevice.deviceId }
                } else {
                    null
                }
        }
    }

    private fun containsAssociatedId(deviceItems: List<MenuItem2>, associatedDeviceIds: List<Int>): Boolean {
        return if (deviceItems.isEmpty()) {
            // Returns true on the first snapshot item whose id is one of the associated device
            // ids.
            false
        } else deviceItems.any { associatedDeviceIds.contains(it.itemId) }
    }

    /**
     * Whether the camera has exactly one primary associated device.
     */
    private fun hasSingleAssociatedItem(camera: CameraMember): Boolean =
        camera.associatedDevices
            .filter { it.isPrimaryPairing }
            .count() == 1
}
