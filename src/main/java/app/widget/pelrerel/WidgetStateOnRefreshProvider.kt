/*
 * Works out the widget state from the app's stored account-status response, the login flag, and
 * account, location, country and device checks. getWidgetState tests these in a fixed order and
 * returns the first state that matches, so earlier checks win over later ones. The two fields are
 * taken from the AppModule once per provider. The app object and the repositories are fetched
 * again on each call.
 */
package app.widget.pelrerel

import android.content.Context
import app.core.AppModule
import app.core2.AlarmAppContract
import app.mivetix.AccountStatusChecker
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse
import pelrerel.state.PelreRelState

class WidgetStateOnRefreshProvider(
    private val injectorUtils: AppModule = AppModule(),
) {
    private val accountSettings = injectorUtils.provideRequestConfig()
    private val locationChecker = injectorUtils.provideNotesRepository()

    fun getWidgetState(context: Context): PelreRelState {
        val alarmApplication = injectorUtils.provideAlarmApplication(context)
        val response = alarmApplication.getResponse(PelreRelAccountStatusListResponse::class.java)
        // A missing response counts as inactive. A logged-in user with a service plan and no
        // response therefore ends up as SETUP_NOT_COMPLETED, because isManageSubscriptionRequired
        // returns false for null.
        val active = response?.isAccountActive ?: false
        val loggedIn = alarmApplication.isPermissionGranted

        return if (!loggedIn) {
            PelreRelState.USER_LOGGED_OUT
        } else if (hasNoServicePlan()) {
            PelreRelState.NO_SERVICE_PLAN
        } else if (!active && isManageSubscriptionRequired(response)) {
            PelreRelState.MANAGE_SUBSCRIPTION
        } else if (!active) {
            PelreRelState.SETUP_NOT_COMPLETED
        } else if (!locationChecker.isLocationAvailableWithPlayServices(context)
            || isActiveOnThisDevice(alarmApplication)
        ) {
            PelreRelState.LOCATION_NOT_AVAILABLE
        } else if (isUnsupportedCountry(alarmApplication)) {
            PelreRelState.NOT_IN_SUPPORTED_COUNTRY
        } else if (isUseThisDeviceRequired(alarmApplication)) {
            PelreRelState.USE_THIS_DEVICE
        } else {
            when {
                // At this point active is true, which needs a non-null response, so the !! cannot
                // throw. A pending alarm ranks above an active one, an active alarm ranks above an
                // open check-in window, and when none of them holds the button is ready.
                response!!.isAlarmPending -> PelreRelState.PENDING_ALARM
                response.isAlarmActive -> PelreRelState.HELP_IS_ON_THE_WAY
                response.isFirstCheckInWindowOpen -> PelreRelState.ACTIVE_CHECK_IN
                else -> PelreRelState.SAFETY_BUTTON_READY
            }
        }
    }

    /**
     * A null app gives false. Otherwise the result is the repository's isLocationServicesRequired.
     */
    private fun isActiveOnThisDevice(alarmApplication: AlarmAppContract?): Boolean {
        return if (alarmApplication != null) {
            val alarmRepository = injectorUtils.provideAlarmRepository(alarmApplication)
            alarmRepository.isLocationServicesRequired()
        } else {
            false
        }
    }

    private fun isUseThisDeviceRequired(alarmApplication: AlarmAppContract?): Boolean {
        return if (alarmApplication != null) {
            val alarmRepository = injectorUtils.provideAlarmRepository(alarmApplication)
            alarmRepository.isUseThisDevice()
        } else {
            false
        }
    }

    private fun isUnsupportedCountry(alarmApplication: AlarmAppContract): Boolean {
        val accountStatusChecker = AccountStatusChecker()
        val countryCode = injectorUtils.providePelreRelSettings(alarmApplication).getCountryCode()
        return !accountStatusChecker.isCountryAvailable(alarmApplication, countryCode)
    }

    private fun hasNoServicePlan(): Boolean {
        val mManager = injectorUtils.provideMsaManager()
        return !mManager.checkPermission(accountSettings)
    }

    /**
     * True only when the plan permission holds, a response exists and it has no first available
     * subscriptions.
     */
    private fun isManageSubscriptionRequired(accountStatusListResponse: PelreRelAccountStatusListResponse?): Boolean {
        val mManager = injectorUtils.provideMsaManager()
        val isServicePlanAvailable = mManager.checkPermission(accountSettings)
        return isServicePlanAvailable &&
            accountStatusListResponse != null &&
            !accountStatusListResponse.hasFirstAvailableSubscriptions
    }
}
