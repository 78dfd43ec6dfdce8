/*
 * Response for a log file upload, adapted by Moshi codegen, adding no fields beyond
 * BaseMwsResponse.
 */
package com.lorvirio.alarmmobile.android.feature.appdiagnostics.webservice.response

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class UploadLogFileResponse : BaseMwsResponse()
