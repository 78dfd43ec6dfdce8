package com.lorvirio.alarmmobile.android.feature.video.activitymodal.dependencyprovider

import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.core.webservice.client.IRequestProcessor

open class BaseRepositoryDependencyProvider {
    /**
     * Each call creates a new RequestProcessor.
     */
    fun provideRequestProcessor(): IRequestProcessor {
        return RequestProcessor()
    }
}
