package presentables

import app.ui.card.Measurable2

/**
 * A central-station emergency contact row: its number label within its section, and whether it
 * belongs to the section called before dispatch (ECV).
 */
class ContactPresentable(
    val contactId: String,
    val fullName: String,
    var orderLabel: String,
    val showDragHandle: Boolean,
    var isEcv: Boolean
) : Measurable2 {
    override val sortOrder: Int = 1
}
