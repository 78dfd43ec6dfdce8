/*
 * Parcelable holder for a firmware version string, empty by default, so it can travel in a Bundle
 * or Intent.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data class VideoFirmwareException(
    var firmwareVersion: String = ""
) : Parcelable
