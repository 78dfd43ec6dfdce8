/*
 * Fills the safety button widget for one state at a time through EvbeLioActions. Each show method
 * may first write a text or content description into the view wrapper. It then sets the click
 * intent on the one widget layout id, using either the dashboard or the alarm flow request code
 * from the UI model.
 */
package app.widget.pelrerel

import app.res.StringRes
import app.safety.widget.PelreRelWidgetUiModel
import app.pelrerel.res.IdResources
import pelrerel.state.PelreRelState
import evbelio.PelreRelWidgetViewWrapper
import evbelio.EvbeLioActions

class WidgetStateViews(
    private val actions: EvbeLioActions,
) {
    /**
     * Only the click intent changes, and no text is written for an active check-in.
     */
    fun showActiveCheckIn(
        viewWrapper: PelreRelWidgetViewWrapper,
        uiModel: PelreRelWidgetUiModel,
    ) {
        // The last argument is -1 here and in most message states. The ready, session, help,
        // use-this-device and manage-subscription states pass 79, 80, 81, 82 and 83 with
        // the alarm flow request code. Not-in-supported-country also uses it, but with -1.
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.dashboardRequestCode,
            -1,
        )
    }

    /**
     * Like the ready and help states, an active session writes no text and sends taps into the
     * alarm flow.
     */
    fun showActiveSafetySession(
        viewWrapper: PelreRelWidgetViewWrapper,
        uiModel: PelreRelWidgetUiModel,
    ) {
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.alarmFlowRequestCode,
            80,
        )
    }

    /**
     * This is the only method that pushes the state itself to actions, using the wrapper's
     * context. That happens before the dashboard click intent is set.
     */
    fun showAlarmCanceled(
        viewWrapper: PelreRelWidgetViewWrapper,
        uiModel: PelreRelWidgetUiModel,
        widgetState: PelreRelState,
    ) {
        actions.applyWidgetState(viewWrapper.context, widgetState)
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.dashboardRequestCode,
            -1,
        )
    }

    fun showHelpOnTheWay(viewWrapper: PelreRelWidgetViewWrapper, uiModel: PelreRelWidgetUiModel) {
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.alarmFlowRequestCode,
            81,
        )
    }

    /**
     * The location message is written as text, not as a content description, and taps open the
     * dashboard.
     */
    fun showLocationUnavailable(
        viewWrapper: PelreRelWidgetViewWrapper,
        uiModel: PelreRelWidgetUiModel,
    ) {
        actions.setText(viewWrapper, uiModel.descriptionResModel.locationNotAvailableIntentDescription)
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.dashboardRequestCode,
            -1,
        )
    }

    fun showManageSubscription(
        viewWrapper: PelreRelWidgetViewWrapper,
        uiModel: PelreRelWidgetUiModel,
    ) {
        actions.setText(viewWrapper, uiModel.descriptionResModel.manageSubscriptionDescription)
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.alarmFlowRequestCode,
            83,
        )
    }

    /**
     * This fits on one line but does the same two steps as the other message states: description
     * text, then a dashboard click intent.
     */
    fun showNoServicePlan(viewWrapper: PelreRelWidgetViewWrapper, uiModel: PelreRelWidgetUiModel) {
        actions.setText(viewWrapper, uiModel.descriptionResModel.noServicePlanDescription)
        actions.setClickIntent(viewWrapper, widgetLayoutId, uiModel.pendingIntentModel.dashboardRequestCode, -1)
    }

    fun showNotInSupportedCountry(
        viewWrapper: PelreRelWidgetViewWrapper,
        uiModel: PelreRelWidgetUiModel,
    ) {
        // The description is filled in with the app name string as its argument.
        actions.setTextWithArg(
            viewWrapper,
            uiModel.descriptionResModel.notInSupportedCountryDescription,
            StringRes.app_name,
        )
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.alarmFlowRequestCode,
            -1,
        )
    }

    /**
     * A pending alarm shows a message and opens the dashboard rather than the alarm flow.
     */
    fun showPendingAlarm(viewWrapper: PelreRelWidgetViewWrapper, uiModel: PelreRelWidgetUiModel) {
        actions.setText(viewWrapper, uiModel.descriptionResModel.pendingIntentDescription)
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.dashboardRequestCode,
            -1,
        )
    }

    fun showPelreRelReady(viewWrapper: PelreRelWidgetViewWrapper, uiModel: PelreRelWidgetUiModel) {
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.alarmFlowRequestCode,
            79,
        )
    }

    /**
     * Setup-not-completed and logged-out set a content description from titleResModel instead of
     * visible text. The two methods differ only in which string they use.
     */
    fun showSetupNotCompleted(viewWrapper: PelreRelWidgetViewWrapper, uiModel: PelreRelWidgetUiModel) {
        actions.setContentDescription(viewWrapper, uiModel.titleResModel.setupNotCompletedDescription)
        actions.setClickIntent(viewWrapper, widgetLayoutId, uiModel.pendingIntentModel.dashboardRequestCode, -1)
    }

    /**
     * Use-this-device and manage-subscription both write a message and send taps to the alarm
     * flow.
     */
    fun showUseThisDevice(viewWrapper: PelreRelWidgetViewWrapper, uiModel: PelreRelWidgetUiModel) {
        actions.setText(viewWrapper, uiModel.descriptionResModel.useThisDeviceDescription)
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.alarmFlowRequestCode,
            82,
        )
    }

    fun showUserLoggedOut(viewWrapper: PelreRelWidgetViewWrapper, uiModel: PelreRelWidgetUiModel) {
        actions.setContentDescription(viewWrapper, uiModel.titleResModel.userLoggedOutDescription)
        actions.setClickIntent(viewWrapper, widgetLayoutId, uiModel.pendingIntentModel.dashboardRequestCode, -1)
    }
    /**
     * Every show method targets this single id, so all click intents land on the same widget
     * element.
     */
    companion object {
        private val widgetLayoutId: Int = IdResources.safety_button_widget
    }
}
