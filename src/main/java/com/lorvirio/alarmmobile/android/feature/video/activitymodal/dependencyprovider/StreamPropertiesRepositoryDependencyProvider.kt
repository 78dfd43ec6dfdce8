/*
 * Builds a new VideoActivityModalStreamClientImpl on each call. It pairs the given application and
 * listener with a fresh RequestClient from the inherited provideRequestProcessor, so no two stream
 * clients share a request processor.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.dependencyprovider

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.client.VideoActivityModalStreamClientImpl
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class StreamPropertiesRepositoryDependencyProvider : BaseRepositoryDependencyProvider() {

    fun provideStreamManagerClient(
        alarmApplication: AlarmApplication,
        clientListener: AlarmClient.AlarmClientListener
    ): VideoActivityModalStreamClientImpl {
        return VideoActivityModalStreamClientImpl(
            alarmApplication,
            provideRequestProcessor(),
            clientListener)
    }
}
