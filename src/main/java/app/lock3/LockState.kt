package app.lock3

import app.dashboard.items.LockDashboardItem
import app.dashboard.items.ReaderDashboardItem
import app.device.ItemButtonImageAndStatusModel
import app.ui.card.ToggleCardItem

/**
 * Sealed class defining various state presentations used in locking scenarios.
 */
sealed class LockState {
    /**
     * Represents a triggering state related to locking mechanisms.
     * This class serves as a base for more specific states that involve triggering a lock.
     */
    sealed class Triggering : LockState() {
        /**
         * Wildcard type so lock and reader items share one base. Each subclass narrows it to its
         * concrete item type.
         */
        abstract val presentable: ToggleCardItem<*, *>
    }

    /**
     * Represents a state where a connected lock is being triggered.
     *
     * @property presentable The lock dashboard item being triggered.
     */
    data class TriggeringLock(
        override val presentable: LockDashboardItem
    ) : Triggering()

    /**
     * Represents a state where a reader is being triggered.
     *
     * @property presentable The dashboard item representing the reader that is being engaged.
     */
    data class TriggeringReader(
        override val presentable: ReaderDashboardItem
    ) : Triggering()

    /**
     * A sibling of Triggering, not a subtype. A `when` branch on Triggering never matches a
     * completed state, and the reverse also holds.
     */
    sealed class TriggerState: LockState() {
        abstract val presentable: ToggleCardItem<*,*>
    }

    /**
     * Represents a state indicating that a lock trigger operation has completed.
     *
     * @property presentable The lock dashboard item that has been triggered.
     */
    data class TriggerLockComplete(
        override val presentable: LockDashboardItem
    ) : TriggerState()

    /**
     * Represents a state indicating that a reader trigger operation has completed.
     *
     * @property presentable The dashboard item representing the reader that has been triggered.
     */
    data class TriggerReaderComplete(
        override val presentable: ReaderDashboardItem
    ) : TriggerState()

    /**
     * Carries no presentable item. The only input is whether a long press may be offered.
     */
    data class Idle(
        val canLongPress: Boolean
    ) : LockState()

    /**
     * Represents the expanded state of device control elements, including details
     * about connected locks and readers.
     *
     * @property readers The reader item, if any.
     * @property locks The lock item, if any.
     */
    data class Expanded(
        val readers: ItemButtonImageAndStatusModel?,
        val locks: ItemButtonImageAndStatusModel?,
    ) : LockState()
}
