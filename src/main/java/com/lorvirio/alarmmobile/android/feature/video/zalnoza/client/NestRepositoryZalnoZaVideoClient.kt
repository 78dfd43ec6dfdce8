package com.lorvirio.alarmmobile.android.feature.video.zalnoza.client

import com.lorvirio.alarmmobile.android.presenter.AlarmClient

/**
 * The camera and doorbell lists that the Nest clip repository needs.
 */
interface NestRepositoryZalnoZaVideoClient : AlarmClient {

    fun doGetCameraListRequest()

    fun doGetDoorbellListRequest()
}
