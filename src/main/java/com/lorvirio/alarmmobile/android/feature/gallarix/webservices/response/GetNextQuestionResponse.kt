/*
 * Next-question reply that adds nothing to the shared question response fields.
 */
package com.lorvirio.alarmmobile.android.feature.gallarix.webservices.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetNextQuestionResponse: BaseQuestionResponse()
