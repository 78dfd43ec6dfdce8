package app.checkin

import java.util.Date

/**
 * The inline alert that the safety-button and check-in screens show under their content: none,
 * or the outcome of the last check-in action (snoozed for some minutes, dismissed, a check-in
 * added, deleted or moved to a date).
 */
sealed class InlineAlert {
    object NoInlineAlert : InlineAlert() {
        /** The same object, for callers that read it as a Java singleton. */
        @JvmStatic
        val instance: NoInlineAlert get() = this
    }

    data class SnoozedInlineAlert(val snoozeMinutes: Int) : InlineAlert()

    object DismissedInlineAlert : InlineAlert()

    data class AddedInlineAlert(val date: Date) : InlineAlert()

    object DeletedInlineAlert : InlineAlert()

    data class UpdatedInlineAlert(val date: Date) : InlineAlert()
}
