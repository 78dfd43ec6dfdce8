package presentables

import app.ui.card.Measurable2

/**
 * The add-contact action that ends a section of the emergency contact list.
 */
class ActionPresentable(
    val isEcv: Boolean,
    var enabled: Boolean,
    val visible: Boolean
) : Measurable2 {
    override val sortOrder: Int = 2
}
