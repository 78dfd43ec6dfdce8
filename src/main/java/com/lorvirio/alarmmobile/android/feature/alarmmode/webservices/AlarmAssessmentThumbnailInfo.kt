/*
 * Thumbnail record holding one URL, serialized by a generated Moshi adapter.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.webservices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AlarmAssessmentThumbnailInfo() {
    var thumbnailUrl : String = ""
}
