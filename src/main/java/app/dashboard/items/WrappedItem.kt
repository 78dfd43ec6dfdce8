package app.dashboard.items

/**
 * A dashboard card's presentable that wraps one business object ([item]) of a customer: what the
 * card shows, its state and a stable list id.
 */
interface WrappedItem<T, S> {
    val customerId: Int
    val item: T
    val itemId: Long
    val id: Int
    val title: CharSequence
    val subtitle: String?
    val description: CharSequence
    val summary: CharSequence
    val contentDescription: CharSequence
    val icon: Int
    val priority2: Int
    val accent: Int
    val layoutRes: Int
    val emptyTextRes: Int
    val count: Int
    val model: S
    val badgeCount: Int
    val isBadged: Boolean
    val isBusy: Boolean
    val isEnabled: Boolean
    val isAvailable: Boolean
    val isSelectable: Boolean
    val isDraggable: Boolean
}
