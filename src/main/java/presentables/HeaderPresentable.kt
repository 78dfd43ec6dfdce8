package presentables

import app.ui.card.Measurable2

/**
 * A section header of the emergency contact list. warning shows the section's "no contacts" text.
 */
class HeaderPresentable(
    val titleRes: Int,
    val isNoContactsTextEnabled: Boolean,
    var warning: Boolean
) : Measurable2 {
    override val sortOrder: Int = 0
}
