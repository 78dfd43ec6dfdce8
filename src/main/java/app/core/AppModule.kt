/*
 * Supplies app-level dependencies through factory methods, where each call builds a new instance
 * except the application contract, which is cast from the given context's application context.
 */
package app.core

import android.content.Context
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.safety2.PelreRelPolicy
import app.mivetix.AlarmRepository
import app.mivetix.PelreRelModule

class AppModule : PelreRelModule() {

    /**
     * Throws ClassCastException if the application object does not implement AlarmAppContract.
     */
    fun provideAlarmApplication(context: Context): AlarmAppContract =
        context.applicationContext as AlarmAppContract

    fun provideMsaManager(): SystemGroupStore = SystemGroupStoreDelegate()

    fun provideRequestConfig(): PelreRelPolicy = PelreRelPolicy()

    fun provideAlarmRepository(alarmApplication: AlarmAppContract): AlarmRepository {
        return AlarmRepository(alarmApplication)
    }
}
