/*
 * Creates a CameraRepository from a listener and the application, returning a new instance on
 * every call.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.dependencyprovider

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.repository.CameraRepository
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.repository.ICameraRepositoryListener
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class ContinuousCameraManagerDependencyProvider {
    fun provideCameraManagerRepository(
        repositoryListener: ICameraRepositoryListener,
        alarmApplication: AlarmApplication
    ): CameraRepository {
        // The argument order is reversed from this method's parameters, because CameraRepository
        // takes the application first.
        return CameraRepository(alarmApplication, repositoryListener)
    }
}
