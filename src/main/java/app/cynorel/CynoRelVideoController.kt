/*
 * Holds a lazily created verification event sender and checks whether a system group qualifies for
 * the feature.
 */
package app.cynorel

import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.alarm.escalatedevents.CustomerEscalatedEventsAlarmRule
import app.core2.AlarmAppContract
import app.util2.FeatureFlags
import app.verification.VerificationEventSender

internal class CynoRelVideoController(private val application: AlarmAppContract) {

    /**
     * The sender is built with a new session manager and a null third argument on the first read
     * of helper, then reused.
     */
    private val lazyHelper = lazy { VerificationEventSender(application, SessionManager2(), null) }

    val helper: VerificationEventSender by lazyHelper

    /**
     * Flags are checked before the permission, so the permission check runs only when wifi is
     * enabled and auto-arm is off.
     */
    fun isMsaEligible(msaManager: SystemGroupStoreDelegate): Boolean  {
        return FeatureFlags.isWifiFeatureEnabled() && !FeatureFlags.isAutoArmEnabled()
                && msaManager.checkPermission(CustomerEscalatedEventsAlarmRule())
    }
}
