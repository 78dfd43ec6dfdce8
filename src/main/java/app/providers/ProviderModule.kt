/*
 * Creates a new DefaultDispatcherProvider on each call, but always returns the shared
 * StateCacheImpl object.
 */
package app.providers

import app.intercom3.StateCache
import app.intercom3.StateCacheImpl
import coroutines.DefaultDispatcherProvider
import coroutines.DispatcherProvider

class ProviderModule {
    fun provideResultHandler(): DispatcherProvider = DefaultDispatcherProvider()

    fun provideFormatter(): StateCache = StateCacheImpl
}
