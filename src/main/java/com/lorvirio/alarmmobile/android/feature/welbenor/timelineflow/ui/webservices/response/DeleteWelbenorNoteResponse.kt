package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.webservices.response

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.webservices.response.WelbenorResponse
import com.squareup.moshi.JsonClass

/**
 * Like the create response, it adds no fields beyond WelbenorResponse.
 */
@JsonClass(generateAdapter = true)
class DeleteWelbenorNoteResponse : WelbenorResponse()
