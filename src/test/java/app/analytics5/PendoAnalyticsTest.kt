package app.analytics5

import app.analytics2.AuthStatus
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * Pendo's permission from the account's analytics status (PendoAnalytics.applyAuthStatus): a status that disables
 * analytics, as the one that signing out applies, leaves Pendo not allowed.
 */
class PendoAnalyticsTest {
    @Test
    fun aDisablingStatusLeavesPendoNotAllowed() {
        PendoAnalytics.applyAuthStatus(AuthStatus.IS_DISABLED_BY_LOCATION)

        assertFalse(PendoAnalytics.isPendoAllowed())
    }
}
