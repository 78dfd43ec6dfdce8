/*
 * Supplies a new RequestProcessor as the RequestClient on each call, and its open class lets
 * repository providers inherit this method.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.dependencyprovider

import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import app.torvavio.RequestClient

open class BaseRepositoryDependencyProvider {
    fun provideRequestProcessor(): RequestClient {
        return RequestProcessor()
    }
}
