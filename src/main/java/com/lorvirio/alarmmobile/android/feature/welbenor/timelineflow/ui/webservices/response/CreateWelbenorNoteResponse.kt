package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.webservices.response

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.webservices.response.WelbenorResponse
import com.squareup.moshi.JsonClass

/**
 * Declares no fields of its own; everything it parses comes from WelbenorResponse.
 */
@JsonClass(generateAdapter = true)
class CreateWelbenorNoteResponse : WelbenorResponse()
