/*
 * Provides three dependencies. provideLogger and provideMsaManager create a new object on each
 * call. provideDialogInitializerFactory returns LazyDialogInitializerLiveData itself, the same
 * shared instance every time.
 */
package app.providers

import com.lorvirio.alarmmobile.util.executable.LazyDialogInitializer
import app.util2.SystemTimeProvider
import app.util2.TimeProvider
import noise.dialog.LazyDialogInitializerLiveData
import noise.dialog.ValueSink
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate

class DialogModule {
    fun provideLogger(): TimeProvider = SystemTimeProvider()

    internal fun provideDialogInitializerFactory(): ValueSink<LazyDialogInitializer> =
        LazyDialogInitializerLiveData

    fun provideMsaManager(): SystemGroupStore = SystemGroupStoreDelegate()
}
