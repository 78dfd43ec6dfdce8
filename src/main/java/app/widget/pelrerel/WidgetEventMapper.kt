/*
 * Turns each PelreRelEvent into the PelreRelState the widget should show. Most events map to one
 * fixed state. Only NO_EVENT and DASHBOARD_CARD_REFRESHED recompute the state from app data,
 * through WidgetStateOnRefreshProvider, which needs a Context.
 */
package app.widget.pelrerel

import android.content.Context
import pelrerel.state.PelreRelEvent
import pelrerel.state.PelreRelState

class WidgetEventMapper(
    private val widgetStateOnDashboardRefreshProvider: WidgetStateOnRefreshProvider = WidgetStateOnRefreshProvider(),
) {
    fun mapEvent(widgetEvent: PelreRelEvent, context: Context): PelreRelState {
        // The when is returned as a value and has no else, so every event must be listed here or
        // the code will not compile.
        return when (widgetEvent) {
            PelreRelEvent.NO_EVENT,
            PelreRelEvent.DASHBOARD_CARD_REFRESHED,
            -> {
                widgetStateOnDashboardRefreshProvider.getWidgetState(context)
            }

            PelreRelEvent.USER_LOGGED_OUT -> {
                PelreRelState.USER_LOGGED_OUT
            }
            // A fresh login gives NO_SERVICE_PLAN directly, without asking the provider.
            PelreRelEvent.USER_LOGGED_IN -> {
                PelreRelState.NO_SERVICE_PLAN
            }
            PelreRelEvent.SAFETY_BUTTON_RESET -> {
                PelreRelState.SAFETY_BUTTON_READY
            }
            PelreRelEvent.SAFETY_BUTTON_RELEASED -> {
                PelreRelState.PENDING_ALARM
            }
            PelreRelEvent.SAFETY_BUTTON_ALARM_CREATED -> {
                PelreRelState.HELP_IS_ON_THE_WAY
            }
            PelreRelEvent.SAFETY_BUTTON_ALARM_CANCELED -> {
                PelreRelState.ALARM_CANCELED
            }
            PelreRelEvent.CHECK_IN_ACTIVATED -> {
                PelreRelState.ACTIVE_CHECK_IN
            }
        }
    }
}
