/*
 * Builds a new VideoActivityModalCameraClientImpl on each call. It pairs the given application and
 * listener with a fresh RequestClient from the inherited provideRequestProcessor, so no two
 * clients share a request processor.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.dependencyprovider

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.client.VideoActivityModalCameraClientImpl
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class ContinuousCameraRepositoryDependencyProvider : BaseRepositoryDependencyProvider() {
    fun provideCameraManagerClient(
        alarmApplication: AlarmApplication,
        clientListener: AlarmClient.AlarmClientListener
    ): VideoActivityModalCameraClientImpl {
        return VideoActivityModalCameraClientImpl(
            alarmApplication,
            provideRequestProcessor(),
            clientListener
        )
    }
}
