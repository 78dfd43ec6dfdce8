/*
 * Sends a PelreRelState to the matching WidgetStateViews method, which writes text and click
 * intents into the given view wrapper. Nothing is kept between calls, so the outcome of each bind
 * depends only on its arguments and the shared actions.
 */
package app.widget.pelrerel

import app.safety.widget.PelreRelWidgetUiModel
import pelrerel.state.PelreRelState
import evbelio.PelreRelWidgetViewWrapper
import evbelio.EvbeLioActions

/**
 * Routes each state to its WidgetStateViews call. By default it builds its own WidgetStateViews
 * over the same actions, so both use one EvbeLioActions.
 */
class WidgetStateBinder(
    private val actions: EvbeLioActions,
    private val widgetStatesController: WidgetStateViews = WidgetStateViews(
        actions = actions,
    ),
) {
    /**
     * Makes one WidgetStateViews call per state and returns nothing, because the view wrapper is
     * changed in place.
     */
    fun bind(
        viewWrapper: PelreRelWidgetViewWrapper,
        widgetState: PelreRelState,
        uiModel: PelreRelWidgetUiModel,
    ) {
        when (widgetState) {
            // Logged-out and setup-not-completed differ only in the content description they set,
            // and both open the dashboard.
            PelreRelState.USER_LOGGED_OUT -> {
                widgetStatesController.showUserLoggedOut(viewWrapper, uiModel)
            }
            PelreRelState.SETUP_NOT_COMPLETED -> {
                widgetStatesController.showSetupNotCompleted(viewWrapper, uiModel)
            }
            PelreRelState.SAFETY_BUTTON_READY -> {
                widgetStatesController.showPelreRelReady(viewWrapper, uiModel)
            }
            PelreRelState.ACTIVE_SAFETY_SESSION -> {
                widgetStatesController.showActiveSafetySession(viewWrapper, uiModel)
            }
            PelreRelState.HELP_IS_ON_THE_WAY -> {
                widgetStatesController.showHelpOnTheWay(viewWrapper, uiModel)
            }
            // ALARM_CANCELED is the only branch that passes the state on, because
            // showAlarmCanceled also hands it to actions.applyWidgetState.
            PelreRelState.ALARM_CANCELED -> {
                widgetStatesController.showAlarmCanceled(
                    viewWrapper = viewWrapper,
                    uiModel = uiModel,
                    widgetState = widgetState,
                )
            }
            PelreRelState.NO_SERVICE_PLAN -> {
                widgetStatesController.showNoServicePlan(viewWrapper, uiModel)
            }
            PelreRelState.USE_THIS_DEVICE -> {
                widgetStatesController.showUseThisDevice(viewWrapper, uiModel)
            }
            PelreRelState.MANAGE_SUBSCRIPTION -> {
                widgetStatesController.showManageSubscription(viewWrapper, uiModel)
            }
            PelreRelState.NOT_IN_SUPPORTED_COUNTRY -> {
                widgetStatesController.showNotInSupportedCountry(viewWrapper, uiModel)
            }
            PelreRelState.PENDING_ALARM -> {
                widgetStatesController.showPendingAlarm(viewWrapper, uiModel)
            }
            PelreRelState.LOCATION_NOT_AVAILABLE -> {
                widgetStatesController.showLocationUnavailable(viewWrapper, uiModel)
            }
            PelreRelState.ACTIVE_CHECK_IN -> {
                widgetStatesController.showActiveCheckIn(viewWrapper, uiModel)
            }
            // NOT_SET makes no call, so the wrapper keeps whatever text and click intent it
            // already had.
            PelreRelState.NOT_SET -> {}
        }
    }
}
