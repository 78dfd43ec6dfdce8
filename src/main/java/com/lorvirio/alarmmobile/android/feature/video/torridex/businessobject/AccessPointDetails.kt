/*
 * Parcelable holder for an access point name pattern, empty by default.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccessPointDetails(
    var apNamePattern: String = ""
) : Parcelable
