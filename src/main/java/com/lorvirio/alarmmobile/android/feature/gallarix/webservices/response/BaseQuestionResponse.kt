/*
 * Describes one survey question step that Moshi decodes from a web service reply, adding progress,
 * the question, its answer choices and the survey id to the shared base response.
 */
package com.lorvirio.alarmmobile.android.feature.gallarix.webservices.response

import com.lorvirio.alarmmobile.android.feature.gallarix.webservices.model.AnswerItem
import com.lorvirio.alarmmobile.android.feature.gallarix.webservices.model.QuestionItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseQuestionResponse : BaseMwsResponse() {

    @Json(name = "GallaRixProgress")
    var progress: Float = 0.0f

    @Json(name = "AnalyticsQuestionItem")
    var questionItem: QuestionItem = QuestionItem()

    @Json(name = "AnalyticsAnswerItems")
    var answerItems: List<AnswerItem> = mutableListOf()

    /**
     * Keeps -1 when the reply omits this key.
     */
    @Json(name = "AnalyticsSurveyId")
    var surveyId: Int = -1

}
