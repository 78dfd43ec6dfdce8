/*
 * Keeps the application contract, sign-in manager and Nest property manager given at construction
 * and passes them into the presenters it builds, so every presenter from one module shares those
 * objects. ZalnoZaPresenter receives only the application, a DeviceFilter and its listener, while
 * NestZalnoZaPresenter receives all three shared objects and its listener; each call creates a new
 * presenter.
 */
package app.di

import app.core2.AlarmAppContract
import app.doorbell2.DeviceFilter
import app.googlesignin.GoogleSignInManager
import app.zalnoza.NestZalnoZaListener
import app.zalnoza.NestZalnoZaPresenter
import app.zalnoza.ZalnoZaListener
import app.zalnoza.ZalnoZaPresenter
import nest.properties.NestPropertiesManager

class ChatModule(
    private val alarmApplication: AlarmAppContract,
    private val googleSignInManager: GoogleSignInManager,
    private val nestPropertiesManager: NestPropertiesManager
) {
    /**
     * Returns a ZalnoZaPresenter filtered by clipFilterType that reports to listener.
     */
    fun createClipFeedAdapter(
        clipFilterType: DeviceFilter,
        listener: ZalnoZaListener
    ): ZalnoZaPresenter {
        return ZalnoZaPresenter(alarmApplication, clipFilterType, listener)
    }

    /**
     * Returns a NestZalnoZaPresenter wired with the sign-in and Nest property managers.
     */
    fun createClipFeedRepository(listener: NestZalnoZaListener): NestZalnoZaPresenter {
        return NestZalnoZaPresenter(
            alarmApplication,
            googleSignInManager,
            nestPropertiesManager,
            listener
        )
    }
}
