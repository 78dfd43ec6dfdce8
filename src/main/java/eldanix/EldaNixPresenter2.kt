/*
 * Turns a CardViewState into view work for the dashboard card: showCardState and showCheckInCard
 * navigate to a destination, showStateDetail picks which card content to show, and
 * updateForPermissionError overlays a location, notification or activity-access error. The state
 * itself comes from CardStateResolver; the class keeps no fields and each method acts only on the
 * view it is given. The three private helpers share the same state groups, always handling
 * ACTIVE_ACCOUNT, CHECK_IN_SNOOZED and CHECK_IN_TODAY together and ignoring setup, subscription
 * and pending states.
 */
package eldanix

import app.safety.PermissionErrorViewParams
import app.safety.CheckInCardType
import app.safety.PelreRelState.LocationErrorActiveSession
import app.safety.PelreRelState.LocationErrorActiveState
import app.safety.PelreRelState.LocationServicesActivityAccessErrorState
import app.safety.PelreRelState.LocationServicesLocationAccessErrorState
import app.safety.PelreRelState.NotificationsErrorActiveSession
import app.safety.PelreRelState.NotificationsErrorActiveState
import app.pelrerel.ui.PelreRelNavigation
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.ui.view.EldaNixView
import com.lorvirio.alarmmobile.model.pelrerel.businessobject.OngoingCheckInModel
import cyvelin.EldaNixView2
import cyvelin.WelbenorDestination
import cyvelin.WelbenorSettingsTarget

/**
 * A Presenter that manages card view interactions and state based on user settings, subscription, and permission status.
 */
class EldaNixPresenter2 {

    /**
     * Shows the location access error for the current view state.
     */
    private fun applyStateActions(viewActions: EldaNixView2, currentViewState: CardViewState) {
        // Used when location access is missing. ACTIVE_CHECK_IN reuses the active-session error
        // object but calls a check-in specific view method.
        when(currentViewState) {
            CardViewState.ACTIVE_SESSION -> {
                viewActions.updateActiveSessionViewForNoLocation(LocationErrorActiveSession)
            }
            CardViewState.LOCATION_SERVICES -> {
                viewActions.updateLocationServicesStateErrorView(LocationServicesLocationAccessErrorState)
            }
            CardViewState.ACTIVE_ACCOUNT, CardViewState.CHECK_IN_SNOOZED, CardViewState.CHECK_IN_TODAY -> {
                viewActions.updateActiveStateViewForNoLocation(LocationErrorActiveState)
            }
            CardViewState.ACTIVE_CHECK_IN -> {
                viewActions.updateActiveCheckInViewForNoLocation(LocationErrorActiveSession)
            }
            CardViewState.NOT_IN_SUPPORTED_COUNTRY -> {
                viewActions.updateNotUSStateViewForNoLocation(LocationErrorActiveState)
            }
            else -> {
                //do nothing
            }
        }
    }

    /**
     * Shows the location services view, or the activity access error when activity access is missing.
     */
    private fun applyActivityAccess(actions: EldaNixView2, hasActivityAccess: Boolean) {
        // Reached only for LOCATION_SERVICES, after location and notification settings were found
        // satisfied.
        if (hasActivityAccess) {
            actions.showLocationServicesError()
        }else {
            actions.updateLocationServicesStateErrorView(LocationServicesActivityAccessErrorState)
        }
    }

    /**
     * Updates the view for the current view state when location access and notification settings are in place.
     */
    private fun applyStateWithActivityAccess(viewActions: EldaNixView2, currentViewState: CardViewState, hasActivityAccess: Boolean) {
        // Unlike the two error helpers, these calls pass no error object; NOT_IN_SUPPORTED_COUNTRY
        // hides its view instead of updating it.
        when(currentViewState) {
            CardViewState.ACTIVE_SESSION -> {
                viewActions.showActiveSessionNoLocation()
            }
            CardViewState.LOCATION_SERVICES -> {
                // The only branch that reads hasActivityAccess; for every other state the flag has
                // no effect.
                applyActivityAccess(viewActions, hasActivityAccess)
            }
            CardViewState.ACTIVE_ACCOUNT, CardViewState.CHECK_IN_SNOOZED, CardViewState.CHECK_IN_TODAY -> {
                viewActions.showActiveStateNoLocation()
            }
            CardViewState.ACTIVE_CHECK_IN -> {
                viewActions.showActiveCheckInNoLocation()
            }
            CardViewState.NOT_IN_SUPPORTED_COUNTRY -> {
                viewActions.hideNotUsStateView()
            }
            else -> {
                //do nothing
            }
        }
    }

    /**
     * Shows the notification error for the current view state when location access is granted.
     */
    private fun applyNotificationSettingActions(viewActions: EldaNixView2, currentViewState: CardViewState, hasNotificationSettingEnabled: Boolean) {
        // Same view methods as applyStateActions but with notification error objects and the
        // notification flag passed along, so the view gets false when notifications are off and
        // true when they are on but push notifications are required.
        when(currentViewState) {
            CardViewState.ACTIVE_SESSION -> {
                viewActions.updateActiveSessionViewForNoLocation(NotificationsErrorActiveSession, hasNotificationSettingEnabled)
            }
            CardViewState.LOCATION_SERVICES -> {
                viewActions.updateLocationServicesStateErrorView(NotificationsErrorActiveState, hasNotificationSettingEnabled)
            }
            CardViewState.ACTIVE_ACCOUNT, CardViewState.CHECK_IN_SNOOZED, CardViewState.CHECK_IN_TODAY -> {
                viewActions.updateActiveStateViewForNoLocation(NotificationsErrorActiveState, hasNotificationSettingEnabled)
            }
            CardViewState.ACTIVE_CHECK_IN -> {
                viewActions.updateActiveCheckInViewForNoLocation(NotificationsErrorActiveSession, hasNotificationSettingEnabled)
            }
            CardViewState.NOT_IN_SUPPORTED_COUNTRY -> {
                viewActions.updateNotUSStateViewForNoLocation(NotificationsErrorActiveState, hasNotificationSettingEnabled)
            }
            else -> {
                //do nothing
            }
        }
    }

    /**
     * Card view state handler
     * View interactions based on current state
     * state - navigation
     */
    internal fun showCardState(
        view: PelreRelNavigation,
        currentViewState: CardViewState,
        showReactivateProfile: Boolean = false,
        ongoingCheckIn: OngoingCheckInModel = OngoingCheckInModel()
    ) {
        // Every CardViewState has a branch here and there is no else, so a new enum value needs
        // its own branch. GET_STARTED and USE_THIS_DEVICE open the setup activity with
        // showReactivateProfile, which is false by default; both pending states navigate nowhere.
        when (currentViewState) {
            CardViewState.GET_STARTED, CardViewState.USE_THIS_DEVICE -> {
                view.goToActivity(WelbenorSettingsTarget.SETUP_ACTIVITY, showReactivateProfile)
            }
            CardViewState.MANAGE_SUBSCRIPTION, CardViewState.GET_STARTED_ADMIN -> {
                // Both manager states from CardStateResolver lead to subscriptions, whether or not
                // subscriptions are available.
                view.goToNextFragment(WelbenorDestination.SUBSCRIPTIONS)
            }
            CardViewState.ACTIVE_ACCOUNT,
            CardViewState.CHECK_IN_SNOOZED,
            CardViewState.CHECK_IN_TODAY -> {
                view.goToNextFragment(WelbenorDestination.SAFETY_BUTTON)
            }
            CardViewState.ACTIVE_SESSION -> {
                view.goToNextFragment(WelbenorDestination.HELP_IS_ON_THE_WAY)
            }
            CardViewState.NOT_IN_SUPPORTED_COUNTRY -> {
                view.goToNextFragment(WelbenorDestination.NOT_IN_SUPPORTED_COUNTRY)
            }
            CardViewState.LOCATION_SERVICES -> {
                view.goToNextFragment(WelbenorDestination.LOCATION_SERVICES)
            }
            CardViewState.PENDING_ALARM,
            CardViewState.PENDING_ALARM_REFRESH -> {
                //no action
            }
            CardViewState.ACTIVE_CHECK_IN -> {
                // Only this state forwards ongoingCheckIn; when the caller omits it, a new
                // OngoingCheckInModel() is passed.
                view.goToNextFragment(WelbenorDestination.ARE_YOU_SAFE, ongoingCheckIn)
            }
        }
    }

    /**
     * Card view state handler
     * View interactions based on current state
     * state - views
     */
    fun showStateDetail(view: EldaNixView, currentViewState: CardViewState, checkInResponseDueBy: String) {
        // This also covers every CardViewState without an else. checkInResponseDueBy is read only
        // for ACTIVE_CHECK_IN; the other states ignore it.
        when (currentViewState) {

            // Both starting states hide the card details, while MANAGE_SUBSCRIPTION, which the
            // resolver returns only for managers with no available subscriptions, shows card
            // actions.
            CardViewState.GET_STARTED, CardViewState.GET_STARTED_ADMIN -> {
                view.hideCardDetails()
            }
            CardViewState.MANAGE_SUBSCRIPTION -> {
                view.showCardActions()
            }
            CardViewState.ACTIVE_ACCOUNT -> {
                view.showActiveStateView()
            }
            CardViewState.ACTIVE_SESSION -> {
                view.showCardDetails()
            }
            CardViewState.NOT_IN_SUPPORTED_COUNTRY -> {
                view.showCardLoading()
            }
            CardViewState.USE_THIS_DEVICE -> {
                view.hideCardContent()
            }
            CardViewState.PENDING_ALARM -> {
                view.showPendingWelbenorAlarmView()
            }
            CardViewState.PENDING_ALARM_REFRESH -> {
                // Only the refresh variant uses the Welbenor pending view, passing true.
                view.showPendingWelbenorAlarmView(true)
            }
            CardViewState.LOCATION_SERVICES -> {
                view.showCardPrompt()
            }
            // Both check-in variants reuse the active-state view with a card type, while
            // ACTIVE_ACCOUNT calls it with no argument.
            CardViewState.CHECK_IN_SNOOZED -> {
                view.showActiveStateView(CheckInCardType.CHECK_IN_SNOOZED)
            }
            CardViewState.CHECK_IN_TODAY -> {
                view.showActiveStateView(CheckInCardType.CHECK_IN_TODAY)
            }
            CardViewState.ACTIVE_CHECK_IN -> {
                view.showCheckInResponseDue(checkInResponseDueBy)
            }
        }
    }

    /**
     * Card view state handler
     * View interactions based on current state
     * status - navigation
     */
    fun showCheckInCard(view: EldaNixView, currentViewState: CardViewState, ongoingCheckIn: OngoingCheckInModel) {
        // Navigates like showCardState for the five states it lists, but through EldaNixView;
        // setup, subscription and pending states fall to else and do nothing.
        when (currentViewState) {
            CardViewState.ACTIVE_ACCOUNT,
            CardViewState.CHECK_IN_SNOOZED,
            CardViewState.CHECK_IN_TODAY -> {
                view.goToNextFragment(WelbenorDestination.SAFETY_BUTTON)
            }
            CardViewState.ACTIVE_SESSION -> {
                view.goToNextFragment(WelbenorDestination.HELP_IS_ON_THE_WAY)
            }
            CardViewState.NOT_IN_SUPPORTED_COUNTRY -> {
                view.goToNextFragment(WelbenorDestination.NOT_IN_SUPPORTED_COUNTRY)
            }
            CardViewState.LOCATION_SERVICES -> {
                view.goToNextFragment(WelbenorDestination.LOCATION_SERVICES)
            }
            CardViewState.ACTIVE_CHECK_IN -> {
                view.goToNextFragment(WelbenorDestination.ARE_YOU_SAFE, ongoingCheckIn)
            }
            else -> {
                //do nothing
            }
        }
    }

    /**
     * Opens the notification settings when request code 2 returns with result code 1.
     */
    fun onActivityResult(view: EldaNixView, requestCode: Int, resultCode: Int) {
        // Any other request code, or request code 2 with any other result code, leaves the view
        // untouched.
        if (requestCode == 2) {
            if (resultCode == 1) {
                view.goToActivity(WelbenorSettingsTarget.NOTIFICATION_SETTINGS)
            }
        }
    }

    /**
     * Updates the card state view based on the specific permission error
     */
    fun updateForPermissionError(permissionErrorViewParams: PermissionErrorViewParams) {
        val view = permissionErrorViewParams.view
        // All three helpers work on this object taken from the view, not on the view itself.
        val cardLocationStateUpdateActions = view.cardLocationStateUpdateActions

        // Example: location granted, notifications enabled and push not required goes to
        // applyStateWithActivityAccess; location granted with push required goes to the
        // notification helper with true; location denied goes to applyStateActions whatever the
        // notification values.
        if(permissionErrorViewParams.hasLocationAccess && permissionErrorViewParams.hasNotificationSettingEnabled && !permissionErrorViewParams.arePushNotificationsRequired) {
            applyStateWithActivityAccess(cardLocationStateUpdateActions, permissionErrorViewParams.currentViewState, permissionErrorViewParams.hasActivityAccess)
        }else if(!permissionErrorViewParams.hasLocationAccess) {
            applyStateActions(cardLocationStateUpdateActions, permissionErrorViewParams.currentViewState)
        }else {
            applyNotificationSettingActions(cardLocationStateUpdateActions, permissionErrorViewParams.currentViewState, permissionErrorViewParams.hasNotificationSettingEnabled)
        }
    }
}
