/*
 * Bundles what a timeline action sheet needs for one event: the event item, its optional thumbnail
 * URL and its ActivityFlags.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.actionsheet.businessobject

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.ActivityFlags
import app.image.ImageUrl
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem

data class TimelineActionSheetParams(val eventItem: EventHistoryItem,
                                     val thumbnailUrl: ImageUrl?,
                                     val activityFlags: ActivityFlags)
