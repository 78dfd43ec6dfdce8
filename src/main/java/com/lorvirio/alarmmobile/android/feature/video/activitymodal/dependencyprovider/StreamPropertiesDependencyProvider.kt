/*
 * Creates a new StreamPropertiesRepository on each call from the application and a repository
 * listener, passing them in the order they are received.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.dependencyprovider

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.repository.IStreamPropertyRepositoryListener
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.repository.StreamPropertiesRepository
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class StreamPropertiesDependencyProvider {
    fun provideStreamPropertiesRepository(
        alarmApplication: AlarmApplication,
        repositoryListener: IStreamPropertyRepositoryListener
    ): StreamPropertiesRepository {
        return StreamPropertiesRepository(alarmApplication, repositoryListener)
    }
}
