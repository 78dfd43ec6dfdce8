package app.di2

import analytics.AnalyticsTracker
import analytics.DefaultAnalyticsTracker
import android.content.Context
import dispatchers.CoroutineDispatchers
import preferences.UserPreferences
import retry.RetryPolicy
import session.SessionRepository
import storage.LocalStorage

/**
 * Each provide method builds a new instance on every call and nothing is cached, so callers that
 * need one shared instance must keep it themselves.
 */
class DependencyModule {

    fun provideRetryPolicy(): RetryPolicy = RetryPolicy()

    fun provideUserPreferences(): UserPreferences = UserPreferences()

    fun provideLocalStorage(
        context: Context
    ): LocalStorage = LocalStorage(context)

    fun provideSessionRepository(): SessionRepository = SessionRepository()

    fun provideAnalyticsTracker(): AnalyticsTracker = DefaultAnalyticsTracker()

    fun provideCoroutineDispatchers(): CoroutineDispatchers = CoroutineDispatchers()
}
