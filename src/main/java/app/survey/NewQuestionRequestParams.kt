/*
 * Holds survey question request fields; each defaults to null, so callers pass only the ones they
 * have.
 */
package app.survey

data class NewQuestionRequestParams(

    val questionId: Int? = null,
    val answerId: Int? = null,
    val userResponse: String? = null,
    val surveyId: Int? = null,
    val alarmId: Int? = null,
    val alarmTimeStamp: String? = null

)
