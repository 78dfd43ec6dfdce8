package app.widget.pelrerel

import app.safety.widget.WidgetLayoutResModel
import pelrerel.state.PelreRelState

/**
 * Picks a layout resource for each state. The when is returned as a value and has no else, so a
 * state added to PelreRelState will not compile until it is mapped here.
 */
class WidgetLayoutResolver {
    fun resolveLayoutRes(
        widgetState: PelreRelState,
        widgetLayoutResModel: WidgetLayoutResModel,
    ): Int {
        return when (widgetState) {
            PelreRelState.USER_LOGGED_OUT,
            PelreRelState.SETUP_NOT_COMPLETED,
            -> widgetLayoutResModel.loggedOutViewLayoutRes

            PelreRelState.NO_SERVICE_PLAN,
            PelreRelState.USE_THIS_DEVICE,
            PelreRelState.MANAGE_SUBSCRIPTION,
            PelreRelState.NOT_IN_SUPPORTED_COUNTRY,
            PelreRelState.LOCATION_NOT_AVAILABLE,
            PelreRelState.PENDING_ALARM,
            -> widgetLayoutResModel.genericMessageLayoutRes

            PelreRelState.SAFETY_BUTTON_READY -> widgetLayoutResModel.readyButtonViewLayoutRes

            PelreRelState.ACTIVE_SAFETY_SESSION,
            PelreRelState.HELP_IS_ON_THE_WAY,
            -> widgetLayoutResModel.activeSessionViewLayoutRes

            PelreRelState.ALARM_CANCELED -> widgetLayoutResModel.alarmCanceledViewLayoutRes

            PelreRelState.ACTIVE_CHECK_IN -> widgetLayoutResModel.activeCheckInViewLayoutRes

            // NOT_SET reuses the logged-out layout, so an unresolved state still gets a valid
            // layout.
            PelreRelState.NOT_SET
            -> widgetLayoutResModel.loggedOutViewLayoutRes
        }
    }
}
