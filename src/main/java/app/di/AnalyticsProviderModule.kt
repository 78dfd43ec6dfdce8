/*
 * Supplies a new SystemGroupStoreDelegate and a new SessionManager2 on every call, with no shared
 * state.
 */
package app.di

import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2

class AnalyticsProviderModule {
    fun provideAnalyticsTracker(): SystemGroupStoreDelegate {
        return SystemGroupStoreDelegate()
    }

    fun provideAnalyticsSettings(): SessionManager2 {
        return SessionManager2()
    }
}
