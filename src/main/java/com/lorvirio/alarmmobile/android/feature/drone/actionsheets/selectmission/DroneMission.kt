/*
 * Parcelable mission choice with an id, a display name and poiCount.
 */
package com.lorvirio.alarmmobile.android.feature.drone.actionsheets.selectmission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DroneMission(
    val missionId: String,
    val name: String,
    val poiCount: Int
) : Parcelable
