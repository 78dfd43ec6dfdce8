package app.widget.pelrerel

import app.res.StringRes
import app.safety.widget.PelreRelWidgetUiModel
import app.pelrerel.res.IdResources
import pelrerel.state.PelreRelState
import evbelio.PelreRelWidgetViewWrapper
import evbelio.EvbeLioActions

/**
 * Applies each state's text and click behavior. Every method ends by setting the click intent on
 * widgetLayoutId, so each bind replaces the previous intent.
 */
class WidgetStateViews(
    private val actions: EvbeLioActions,
) {
    fun showActiveCheckIn(
        viewWrapper: PelreRelWidgetViewWrapper,
        uiModel: PelreRelWidgetUiModel,
    ) {
        // The last argument is -1 here and in most message states. The ready, session, help,
        // use-this-device and manage-subscription states pass 79, 80, 81, 82 and 83 with
        // requestCode(). Not-in-supported-country also uses requestCode(), but with -1.
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.intentData(),
            -1,
        )
    }

    fun showActiveSafetySession(
        viewWrapper: PelreRelWidgetViewWrapper,
        uiModel: PelreRelWidgetUiModel,
    ) {
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.requestCode(),
            80,
        )
    }

    fun showAlarmCanceled(
        viewWrapper: PelreRelWidgetViewWrapper,
        uiModel: PelreRelWidgetUiModel,
        widgetState: PelreRelState,
    ) {
        // Only ALARM_CANCELED calls applyWidgetState, and it runs before the click intent is set.
        // That is why this method alone takes the state.
        actions.applyWidgetState(viewWrapper.context, widgetState)
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.intentData(),
            -1,
        )
    }

    fun showHelpOnTheWay(viewWrapper: PelreRelWidgetViewWrapper, uiModel: PelreRelWidgetUiModel) {
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.requestCode(),
            81,
        )
    }

    fun showLocationUnavailable(
        viewWrapper: PelreRelWidgetViewWrapper,
        uiModel: PelreRelWidgetUiModel,
    ) {
        actions.setText(viewWrapper, uiModel.descriptionResModel.locationUnavailable())
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.intentData(),
            -1,
        )
    }

    fun showManageSubscription(
        viewWrapper: PelreRelWidgetViewWrapper,
        uiModel: PelreRelWidgetUiModel,
    ) {
        actions.setText(viewWrapper, uiModel.descriptionResModel.manageSubscription())
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.requestCode(),
            83,
        )
    }

    fun showNoServicePlan(viewWrapper: PelreRelWidgetViewWrapper, uiModel: PelreRelWidgetUiModel) {
        actions.setText(viewWrapper, uiModel.descriptionResModel.noServicePlan())
        actions.setClickIntent(viewWrapper, widgetLayoutId, uiModel.pendingIntentModel.intentData(), -1)
    }

    fun showNotInSupportedCountry(
        viewWrapper: PelreRelWidgetViewWrapper,
        uiModel: PelreRelWidgetUiModel,
    ) {
        // app_name is passed as the format argument of the notInSupportedCountry string.
        actions.setTextWithArg(
            viewWrapper,
            uiModel.descriptionResModel.notInSupportedCountry(),
            StringRes.app_name,
        )
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.requestCode(),
            -1,
        )
    }

    fun showPendingAlarm(viewWrapper: PelreRelWidgetViewWrapper, uiModel: PelreRelWidgetUiModel) {
        actions.setText(viewWrapper, uiModel.descriptionResModel.pendingAlarm())
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.intentData(),
            -1,
        )
    }

    fun showPelreRelReady(viewWrapper: PelreRelWidgetViewWrapper, uiModel: PelreRelWidgetUiModel) {
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.requestCode(),
            79,
        )
    }

    fun showSetupNotCompleted(viewWrapper: PelreRelWidgetViewWrapper, uiModel: PelreRelWidgetUiModel) {
        // The logged-out and setup states set a content description from titleResModel instead of
        // visible text.
        actions.setContentDescription(viewWrapper, uiModel.titleResModel.setupNotCompleted())
        actions.setClickIntent(viewWrapper, widgetLayoutId, uiModel.pendingIntentModel.intentData(), -1)
    }

    fun showUseThisDevice(viewWrapper: PelreRelWidgetViewWrapper, uiModel: PelreRelWidgetUiModel) {
        actions.setText(viewWrapper, uiModel.descriptionResModel.useThisDevice())
        actions.setClickIntent(
            viewWrapper,
            widgetLayoutId, uiModel.pendingIntentModel.requestCode(),
            82,
        )
    }

    fun showUserLoggedOut(viewWrapper: PelreRelWidgetViewWrapper, uiModel: PelreRelWidgetUiModel) {
        actions.setContentDescription(viewWrapper, uiModel.titleResModel.userLoggedOut())
        actions.setClickIntent(viewWrapper, widgetLayoutId, uiModel.pendingIntentModel.intentData(), -1)
    }
    companion object {
        /**
         * Resolved once for the class and shared by all instances.
         */
        private val widgetLayoutId: Int = IdResources.safety_button_widget
    }
}
