/*
 * Moshi-parsed MWS response holding two lists: history items under ZalnoZaHistoryItems and
 * snapshot items under SnapshotItems. Both are non-null with no defaults, so the generated adapter
 * fails when either key is missing or null.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaHistoryItem
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.SnapshotItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGalleryItemsResponse(
    @Json(name = "ZalnoZaHistoryItems")
    val zalnoZaHistoryItems: List<ZalnoZaHistoryItem>,
    @Json(name = "SnapshotItems")
    val snapshotItems: List<SnapshotItem>,
) : BaseMwsResponse()
