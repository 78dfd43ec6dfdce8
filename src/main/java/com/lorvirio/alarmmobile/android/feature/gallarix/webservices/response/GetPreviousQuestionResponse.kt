/*
 * Previous-question reply that reuses the shared question response fields unchanged.
 */
package com.lorvirio.alarmmobile.android.feature.gallarix.webservices.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPreviousQuestionResponse: BaseQuestionResponse()
