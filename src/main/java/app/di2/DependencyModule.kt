/*
 * Factory methods that build a new instance on every call, with nothing cached, so each caller
 * gets its own object. The return types are import aliases, so provideRetryPolicy, for example,
 * builds an AmbientVoicePermissionChecker.
 */
package app.di2

import app.ambient.data.SystemGroupStore as AnalyticsTracker
import app.ambient.data.SystemGroupStoreDelegate as DefaultAnalyticsTracker
import android.content.Context
import ambient.support.AmbientUtils as CoroutineDispatchers
import app.permissions.gates.CytaFenAccessGate as UserPreferences
import audio.permissions.AmbientVoicePermissionChecker as RetryPolicy
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFragmentFactory as SessionRepository
import app.analytics.prefs.AnalyticsPreferences as LocalStorage

class DependencyModule {

    fun provideRetryPolicy(): RetryPolicy = RetryPolicy()

    fun provideUserPreferences(): UserPreferences = UserPreferences()

    /**
     * The context is passed straight to the constructor and may be null.
     */
    fun provideLocalStorage(
        context: Context?
    ): LocalStorage = LocalStorage(context)

    fun provideSessionRepository(): SessionRepository = SessionRepository()

    /**
     * The declared type is the alias for SystemGroupStore, but the method builds a
     * SystemGroupStoreDelegate, so callers see only the declared type.
     */
    fun provideAnalyticsTracker(): AnalyticsTracker = DefaultAnalyticsTracker()

    fun provideCoroutineDispatchers(): CoroutineDispatchers = CoroutineDispatchers()
}
