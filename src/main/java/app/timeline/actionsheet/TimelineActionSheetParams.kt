/*
 * Bundles an event history item, its optional thumbnail URL, activity flags, customer id and
 * timezone id into one data class; equality compares all five fields.
 */
package app.timeline.actionsheet

import app.eventhistory.model.EventHistoryItem2
import app.image.ImageUrl
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.ActivityFlags

data class TimelineActionSheetParams(val eventItem: EventHistoryItem2,
                                     val thumbnailUrl: ImageUrl?,
                                     val activityFlags: ActivityFlags,
                                     val customerId: Int,
                                     val timezoneId: String)
