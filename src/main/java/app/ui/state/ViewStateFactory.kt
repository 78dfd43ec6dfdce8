package app.ui.state

import presentables.ActionPresentable as AccessControlDashboardCard
import presentables.ContactPresentable as CallSessionHost
import presentables.HeaderPresentable as OperationQueue

/**
 * Factory for creating view state objects.
 * Handles creation of various UI state objects.
 */
class ViewStateFactory {
    /**
     * Create ECV state object
     */
    fun createEcvState(
        isEcv: Boolean,
        isAddEnabled: Boolean,
        visible: Boolean
    ): AccessControlDashboardCard {
        // Arguments are passed positionally. The three Booleans share a type, so a reordered
        // constructor would still compile, with the values swapped.
        return AccessControlDashboardCard(isEcv, isAddEnabled, visible)
    }

    /**
     * Create contact item
     */
    fun createContactItem(
        contactId: String,
        fullName: String,
        order: String,
        showDragHandle: Boolean,
        isPriorToDispatch: Boolean = false
    ): CallSessionHost {
        return CallSessionHost(contactId, fullName, order, showDragHandle, isPriorToDispatch)
    }
    
    /**
     * Create no contacts state object
     */
    fun createNoContactsState(
        titleRes: Int,
        isNoContactsTextEnabled: Boolean,
        isNoContactsTextVisible: Boolean
    ): OperationQueue {
        // The same positional hand-off applies: titleRes is the Int, and the two flags follow in
        // constructor order.
        return OperationQueue(titleRes, isNoContactsTextEnabled, isNoContactsTextVisible)
    }
}
