/*
 * Builds the collaborators that the video repositories use: a worker thread pool, the repository's
 * video client and the Nest API client. Every call constructs a new instance, so a caller that
 * needs one shared pool or client has to keep the returned object itself.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.repository

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.client.NestRepositoryZalnoZaVideoClientImpl
import com.lorvirio.alarmmobile.android.feature.video.sdm.BaseNestApiClientListener
import com.lorvirio.alarmmobile.android.feature.video.sdm.NestApiClientImpl
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class RepositoryDependencyProvider {

    /**
     * Each call creates a separate pool of four threads, and this provider keeps no reference to
     * it.
     */
    fun provideThreadPoolExecutor(): ExecutorService {
        return Executors.newFixedThreadPool(4)
    }

    fun provideNestRepositoryZalnoZaClient(
        alarmApplication: AlarmApplication,
        listener: NestZalnoZaRepositoryImpl
    ): NestRepositoryZalnoZaVideoClientImpl {
        // A fresh RequestProcessor is created for each client, so clients from separate calls do
        // not share one.
        return NestRepositoryZalnoZaVideoClientImpl(
            alarmApplication,
            RequestProcessor(),
            listener
        )
    }

    fun provideNestApiClient(
        listener: BaseNestApiClientListener,
        alarmApplication: AlarmApplication
    ): NestApiClientImpl {
        return NestApiClientImpl(listener, alarmApplication)
    }
}
