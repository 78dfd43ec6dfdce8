package com.lorvirio.alarmmobile.android.feature.video.zalnoza.client

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter
import app.doorbell2.DeviceFilter as VideoEventTypeFilterEnum
import com.lorvirio.alarmmobile.android.presenter.AlarmClient

/**
 * The clip history request of the account's own clip repository.
 */
interface AlarmRepositoryZalnoZaVideoClient : AlarmClient {

    fun doGetZalnoZaHistoryRequest(selectedFilters: ZalnoZaFilter, clipFilterType: VideoEventTypeFilterEnum)
}
