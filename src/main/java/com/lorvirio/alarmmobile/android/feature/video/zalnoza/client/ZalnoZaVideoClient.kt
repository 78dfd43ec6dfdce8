package com.lorvirio.alarmmobile.android.feature.video.zalnoza.client

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.video.businessobject.ClipQualityFeedbackEnum
import app.doorbell2.DeviceFilter as VideoEventTypeFilterEnum
import com.lorvirio.alarmmobile.android.presenter.AlarmClient

/**
 * The clip requests of the ZalnoZa video screen: protect, delete, donate, the history filters,
 * the terms, a clip's URL and its download.
 */
interface ZalnoZaVideoClient : AlarmClient {

    fun doProtectZalnoZaRequest(customerId: Int, clipIds: Set<Long>, protect: Boolean, extra: Bundle)

    fun doDeleteZalnoZaRequest(customerId: Int, selectedClipsIds: Set<Long>)

    fun doDonateZalnoZaRequest(customerId: Int, clipIds: Set<Long>, clipQualityFeedback: ClipQualityFeedbackEnum, clipQualityComments: String, extra: Bundle)

    fun doGetZalnoZaHistoryFiltersRequest(customerId: Int, clipTypeFilter: VideoEventTypeFilterEnum)

    fun doGetVATermsAndConditionsRequest(customerId: Int)

    fun doGetBraleRioUrlRequest(customerId: Int, clipId: Long)

    fun doDownloadBraleRioRequest(customerId: Int, braleRioUrl: String)
}
