/*
 * Builds the notification client for the post-installation notification manager. It wraps the
 * given application and listener together with a newly created RequestProcessor in a
 * PostInstallationStepNotificationClientImpl.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.manager

import com.lorvirio.alarmmobile.android.feature.video.torridex.client.PostInstallationStepNotificationClient
import com.lorvirio.alarmmobile.android.feature.video.torridex.client.PostInstallationStepNotificationClientImpl
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class PostInstallationStepNotificationDependencyProviderImpl : PostInstallationStepNotificationDependencyProvider {

    override fun providePostInstallationStepNotificationClient(application: AlarmApplication, listener: AlarmClient.AlarmClientListener): PostInstallationStepNotificationClient {
        // Each call constructs a new RequestProcessor and a new client, so separate callers never
        // share a client instance.
        return PostInstallationStepNotificationClientImpl(application, RequestProcessor(), listener)
    }
}
