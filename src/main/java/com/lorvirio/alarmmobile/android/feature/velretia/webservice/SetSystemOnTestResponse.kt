/*
 * Holds the response to putting a system on test, carrying the on-test-until value as a string
 * that defaults to empty.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.webservice

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.webservice.response.BaseCentralStationResponse

@StabilityInferred(parameters = 0)
open class SetSystemOnTestResponse(
    @get:JvmName(name = "getOnTestUntil")
    @set:JvmName(name = "setOnTestUntil")
    var onTestUntil: String = "",
) : BaseCentralStationResponse()
