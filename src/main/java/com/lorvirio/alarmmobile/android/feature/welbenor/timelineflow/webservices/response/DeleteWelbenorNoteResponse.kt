package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response

import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
import com.squareup.moshi.JsonClass

/**
 * Declares no fields of its own; only the PelreRelResponse base remains.
 */
@JsonClass(generateAdapter = true)
class DeleteWelbenorNoteResponse : PelreRelResponse()
