/*
 * Holds a central-station response about test mode: whether the system is on test, an optional
 * until value kept as a string, and the offered durations in hours. The JvmName annotations set
 * the accessor names seen from Java.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.webservice

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.webservice.response.BaseCentralStationResponse

@StabilityInferred(parameters = 0)
open class GetCsAccountTestModeOptionsResponse(
    @get:JvmName(name = "getOnTest")
    @set:JvmName(name = "setOnTest")
    var onTest: Boolean = false,

    @get:JvmName(name = "getOnTestUntil")
    @set:JvmName(name = "setOnTestUntil")
    var onTestUntil: String? = null,

    @get:JvmName(name = "getOptionDurationsHours")
    @set:JvmName(name = "setOptionDurationsHours")
    var optionDurationsHours: ArrayList<Int>? = null,
) : BaseCentralStationResponse()
