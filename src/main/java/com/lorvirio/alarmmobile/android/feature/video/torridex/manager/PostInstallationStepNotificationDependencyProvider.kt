/*
 * A single factory method: the caller passes the application and a listener, and gets back the
 * notification client built from them.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.manager

import com.lorvirio.alarmmobile.android.feature.video.torridex.client.PostInstallationStepNotificationClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * Gives the notification manager its client.
 */
interface PostInstallationStepNotificationDependencyProvider {
    /**
     * The listener is the one the built client reports to.
     */
    fun providePostInstallationStepNotificationClient(application: AlarmApplication, listener: AlarmClient.AlarmClientListener): PostInstallationStepNotificationClient
}
