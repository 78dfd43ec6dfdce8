/*
 * Maps an account status response, a country code, a manager flag, setup-flow answers from
 * AlarmRepository and a check-in flag to one CardViewState. resolveState tests conditions in a
 * fixed priority order and returns at the first match, so earlier branches shadow later ones.
 */
package eldanix

import app.alarm.model.ActivityStatus
import app.alarm.model.DeviceStatus
import app.core2.AlarmAppContract
import app.pelrerel.flags.PelreRelCheckInFlag
import app.mivetix.AlarmRepository
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatus
import welbenor.PelreRelStatusChecker
import featureflag.FeatureFlag

/**
 * The constructor's application is used only to build the default repository; the country checker
 * later receives the application passed to resolveState instead.
 */
class CardStateResolver(
    application: AlarmAppContract,
    private val setupFlowStateController: AlarmRepository = AlarmRepository(application),
    private val pelreRelCountrySupportChecker: PelreRelStatusChecker = PelreRelStatusChecker(),
    private val checkInToggle: FeatureFlag = PelreRelCheckInFlag
) {

    /**
     * Resolves the correct CardViewState based on current conditions of [accountResponse]
     * [alarmApplication] - application instance
     * [accountResponse] - account status response, GET_STARTED when missing
     * [countryCode] - country code to check for support, skipped when empty
     * [isManager] - whether the subscription states for managers apply
     */
    fun resolveState(
        alarmApplication: AlarmAppContract,
        accountResponse: PelreRelAccountStatus?,
        countryCode: String,
        isManager: Boolean
    ): CardViewState {
        // A null response always yields GET_STARTED, before any repository, country or flag lookup
        // runs.
        return if (accountResponse != null) {
            val isActiveAccount = accountResponse.accountStatus == DeviceStatus.ACTIVE
            val isPendingAlarm = accountResponse.alarmStatus == ActivityStatus.PENDING
            val isActiveAlarm = accountResponse.alarmStatus == ActivityStatus.ACTIVE
            // Account checks come first: a manager whose account is not ACTIVE gets
            // MANAGE_SUBSCRIPTION when no subscriptions are available and GET_STARTED_ADMIN
            // otherwise, while a non-manager gets GET_STARTED; an inactive account never reaches
            // the later branches.
            if (isManager && !isActiveAccount && !accountResponse.hasAvailableSubscriptions()) {
                CardViewState.MANAGE_SUBSCRIPTION
            }else if (isManager && !isActiveAccount) {
                CardViewState.GET_STARTED_ADMIN
            }else if (!isActiveAccount) {
                CardViewState.GET_STARTED
            } else if (countryCode.isNotEmpty() && !pelreRelCountrySupportChecker.isCountrySupported(alarmApplication, countryCode)) {
                CardViewState.NOT_IN_SUPPORTED_COUNTRY
            } else if (setupFlowStateController.isLocationServicesRequired()) {
                CardViewState.LOCATION_SERVICES
            } else if (setupFlowStateController.isUseThisDevice()) {
                CardViewState.USE_THIS_DEVICE
            } else if (isPendingAlarm) {
                CardViewState.PENDING_ALARM
            } else if(checkInToggle.isEnabled() && !isActiveAlarm && accountResponse.isCheckInWindowOpen()) {
                CardViewState.ACTIVE_CHECK_IN
            } else if (checkInToggle.isEnabled() && !isActiveAlarm && accountResponse.isCheckInStatusThree()) {
                CardViewState.CHECK_IN_SNOOZED
            } else if (checkInToggle.isEnabled() && !isActiveAlarm && accountResponse.isCheckInOverdue()) {
                CardViewState.CHECK_IN_TODAY
            } else if (!isActiveAlarm) {
                CardViewState.ACTIVE_ACCOUNT
            } else {
                CardViewState.ACTIVE_SESSION
            }
        } else {
            CardViewState.GET_STARTED
        }
    }
}
