package app.mivetix

import app.core2.AlarmAppContract
import pelrerel.PelreRelStatusHelper
import welbenor.WelbenorEnvironment

/**
 * The safety button's setup state on this phone: whether location services must still be turned
 * on, and whether the account's device is another phone (the account status names a device uid
 * other than this installation's), so that this one has to be made the account's device.
 */
class AlarmRepository(
    private val application: AlarmAppContract,
    private val environment: WelbenorEnvironment = WelbenorEnvironment(),
    private val statusHelper: PelreRelStatusHelper = PelreRelStatusHelper()
) {
    /** Location permissions are missing or the location mode is off. */
    fun isLocationServicesRequired(): Boolean = !environment.isReady(application.context)

    /** The account runs on another phone. */
    fun isUseThisDevice(): Boolean =
        accountDeviceUid().let { !it.isNullOrEmpty() && it != environment.getCountryCode(application) }

    /** The profile does not name this phone yet, so a verified phone number sends it. */
    fun shouldSubmitProfile(): Boolean = accountDeviceUid() != environment.getCountryCode(application)

    private fun accountDeviceUid(): String? = statusHelper.getAccountStatus(application)?.deviceUid
}
