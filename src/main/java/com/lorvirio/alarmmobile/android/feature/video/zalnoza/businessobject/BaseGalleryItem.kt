/*
 * Defines the parcelable contract for gallery entries: a type, a date and a time string, with the
 * alarm-clip and Nest-clip flags derived only from the type.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import android.os.Parcelable
import app.doorbell2.BraleRioItemType
import java.util.Date

interface BaseGalleryItem : Parcelable {

    val type: BraleRioItemType

    val date: Date

    val timeString: String

    val isAlarmClip: Boolean
        get() = type == BraleRioItemType.ALARM_CLIP_ITEM

    val isNestClip: Boolean
        get() = type == BraleRioItemType.NEST_CLIP_ITEM
}
