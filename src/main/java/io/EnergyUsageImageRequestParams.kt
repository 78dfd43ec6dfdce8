/*
 * Inputs for one energy usage image request; timeZone must be non-null when the request is built.
 */
package io

import android.content.Context
import java.io.File

data class EnergyUsageImageRequestParams(
    val customerId: Int,
    val deviceId: Int,
    val height: Int,
    val width: Int,
    val timeZone: String?,
    val start: String,
    val endDate: String,
    val compareDates: String?,
    val cacheDir: File,
    val context: Context?
)
