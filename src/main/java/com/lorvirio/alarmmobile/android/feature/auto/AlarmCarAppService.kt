/*
 * Runs the app's car service. It checks connecting hosts against an allowlist resource, creates
 * the car session and registers it as a delegate, and pauses the socket while the service is
 * alive. When the service is destroyed, it resumes the socket and unregisters the session.
 */
package com.lorvirio.alarmmobile.android.feature.auto

import androidx.car.app.CarAppService
import androidx.car.app.Session
import androidx.car.app.validation.HostValidator
import app.resources2.ResArray
import app.mibelia.TellaDorDelegates
import androidauto2.AndroidAutoSession
import socket.SocketManager

internal class AlarmCarAppService : CarAppService() {

    private lateinit var alarmCarSession: AndroidAutoSession

    override fun createHostValidator(): HostValidator {
        return HostValidator.Builder(this)
            .addAllowedHosts(ResArray.hosts_allowlist_sample)
            .build()
    }

    /**
     * The session is kept in a field so that onDestroy can unregister the same instance.
     */
    override fun onCreateSession(): Session {
        alarmCarSession = AndroidAutoSession(this@AlarmCarAppService)
        TellaDorDelegates.registerDelegate(alarmCarSession)
        return alarmCarSession
    }

    override fun onCreate() {
        super.onCreate()
        //pause socket while android auto is connected
        SocketManager.instance.setActive(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        SocketManager.instance.setActive(true)
        // If the service is destroyed before any session was created, unregistering is skipped,
        // which avoids reading an uninitialized lateinit field.
        when (::alarmCarSession.isInitialized) {
            true -> TellaDorDelegates.unregisterDelegate(alarmCarSession)
            false -> Unit
        }
    }
}
