/*
 * Drives a survey one question at a time: each BaseQuestionResponse given to showResultWithState
 * replaces the current question, its answers and the progress, is appended to answeredQuestions,
 * and is then redrawn by showQuestion. sendAnswer and goBack ask the model for the next or
 * previous question, passing the current survey id. answeredQuestions works as an ordered history,
 * so its first element is the first question received and, after a removal, its last element is
 * the previous one. Fill-in text is kept per question id in fillInAnswers so it can be restored
 * when a question is shown again.
 */
package com.lorvirio.alarmmobile.android.feature.gallarix.presenter

import app.analytics5.PendoAnalytics
import android.os.Bundle
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.gallarix.ui.GallaRixView
import com.lorvirio.alarmmobile.android.feature.gallarix.webservices.model.AnswerItem
import com.lorvirio.alarmmobile.android.feature.gallarix.webservices.model.AnswerType
import com.lorvirio.alarmmobile.android.feature.gallarix.webservices.model.QuestionItem
import com.lorvirio.alarmmobile.android.feature.gallarix.webservices.response.BaseQuestionResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.util4.Logger2
import app.ambient.data.SystemGroupStore
import app.analytics6.GallaRixNavigator
import app.analytics6.DalreNoRequestBuilderImpl
import app.analytics6.QuestionNavigator
import app.torvavio.RequestClient
import app.survey.NewQuestionRequestParams
import app.webservice.coroutine.ResponseBase

class GallaRixPresenterImpl(
    private val alarmId: Int,
    private val alarmTimeStamp: String,
    application: AlarmAppContract?,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient
) : AlarmPresenterImpl<GallaRixView, QuestionNavigator>(application, msaManager, requestProcessor), GallaRixPresenter {

    /**
     * Whole percent taken from the response's fraction; reaching 100 switches the view to
     * showSurvey instead of a progress value.
     */
    private var progressPercent: Int = 0
    private var surveyId: Int = 0

    private var currentQuestion = QuestionItem()
    private var currentAnswers: List<AnswerItem> = mutableListOf()
    /**
     * Kotlin's mutableSetOf keeps insertion order, and adding a question that is already present
     * leaves its position unchanged.
     */
    private val answeredQuestions = mutableSetOf<QuestionItem>()
    /**
     * Holds entries only for fill-in questions already shown, questions left through goBack, or
     * non-empty typed input submitted with answer id 1.
     */
    private val fillInAnswers = mutableMapOf<Int, String>()

    private fun showAnswer(answerItem: AnswerItem) {
        when(answerItem.answerType) {
            AnswerType.FILL_IN_RESPONSE -> {
                // Seeding an empty entry lets updateFillInAnswer record typing for this question,
                // while text already saved is kept so it can be restored.
                if (!fillInAnswers.containsKey(currentQuestion.questionId)) {
                    fillInAnswers[currentQuestion.questionId] = ""
                }
                getView()?.restoreAnswer(fillInAnswers.getOrDefault(currentQuestion.questionId, ""))
            }
            else -> { getView()?.apply {
                    showAnswers()
                    addAnswer(answerItem)
                }
            }
        }
    }

    private fun showQuestion() {
        getView()?.apply {
            clearAnswers()
            clearAnswerText()
            hideAnswerInput()
            // Precondition: answeredQuestions is not empty, or first() throws. The send button is
            // hidden only while the first question received is shown.
            if (currentQuestion != answeredQuestions.first()) showSendButton() else hideSendButton()
            if (progressPercent >= 100) showSurvey() else showProgress(progressPercent)
            showQuestion(currentQuestion)
            if (currentQuestion.questionDescription.isNotEmpty()) {
                showDescription(currentQuestion.questionDescription, currentQuestion.isCenterAligned)
            } else {
                hideDescription()
            }
        }
        // Each answer goes through showAnswer, so a fill-in answer restores the saved text instead
        // of adding a list entry.
        currentAnswers.forEach { showAnswer(it) }
        getView()?.apply {
            showLoading()
            announceQuestion()
        }
    }

    private fun applyResponse(response: BaseQuestionResponse) {
        // Truncates toward zero, so 0.456 gives 45 and 0.999 gives 99; only a full 1.0 reaches
        // 100.
        progressPercent = (response.progress * 100).toInt()
        surveyId = response.surveyId
        currentQuestion = response.questionItem
        currentAnswers = response.answerItems
        answeredQuestions.add(response.questionItem)
    }

    private fun storeFillInText(text: String) {
        fillInAnswers[currentQuestion.questionId] = text
    }

    private fun sendAnswer(answerId: Int, answerToSend: String) {
        val params = NewQuestionRequestParams(questionId = currentQuestion.questionId, answerId = answerId, userResponse = answerToSend, surveyId = surveyId)
        model?.navigateToNextQuestion(params)
    }

    override fun submitAnswer(answerItem: AnswerItem, answerInput: String) {
        getView()?.showContent()
        // Ids 0 and 1 are handled specially; any other id sends the answer item's own text as the
        // response.
        when(answerItem.answerId) {
            // Finish Survey
            0 -> {
                PendoAnalytics.trackLocationEvent("Post Alarm Analytics", "Feature Screen", "Finished Survey")
                finishSurvey()
            }

            // Send Answer
            1 -> {
                // Empty input is not stored, so text saved earlier for this question survives, but
                // the empty string is still sent.
                if (answerInput != "") {
                    storeFillInText(answerInput)
                }
                sendAnswer(answerItem.answerId, answerInput)
            }

            else -> sendAnswer(answerItem.answerId, answerItem.answerText)
        }
    }

    override fun createComponent(): QuestionNavigator {
        val application = host
        val presenter = this
        return GallaRixNavigator(application, mRequestProcessor, presenter, DalreNoRequestBuilderImpl(application.customerId))
    }

    override fun onTextChanged(text: String) {
        val length = text.length
        // At 470 characters this shows 30 left. Exactly 500 shows the warning, and lengths below
        // 450 or above 500 clear it.
        when {
            length == 500 -> getView()?.showRequiredFieldWarning()
            (450..499).contains(length) -> getView()?.showCharsLeft(500 - length)
            else -> getView()?.clearWarning()
        }
    }

    override fun finishSurvey() {
        getView()?.close()
    }

    override fun goBack(text: String) {
        // With a single question in the history there is nothing to return to, so the call does
        // nothing.
        if (answeredQuestions.size != 1) {
            answeredQuestions.remove(currentQuestion)
            getView()?.showContent()
            // currentQuestion still refers to the question being left, so the typed text is saved
            // under its id.
            storeFillInText(text)
            // After the removal, last() is the question shown before the one being left.
            val params = NewQuestionRequestParams(questionId = answeredQuestions.last().questionId, surveyId = surveyId)
            model?.navigateToPreviousQuestion(params)
        }
    }

    override fun onStart() {
        super.onStart()

        // A missing alarm id (-1) or an empty timestamp closes the view without requesting
        // anything.
        if (alarmId == -1 || alarmTimeStamp == "") {
            Logger2.logDebug("Invalid arguments for Post Alarm Analytics feature")
            getView()?.close()
            return
        }

        // If the history already holds questions, the current state is redrawn instead of
        // requesting the first question again.
        if (answeredQuestions.isNotEmpty()) {
            showQuestion()
        } else {
            model?.navigateToNextQuestion(NewQuestionRequestParams(alarmId = alarmId, alarmTimeStamp = alarmTimeStamp))
        }
    }

    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        // Responses of any other type are ignored.
        when(response) {
            is BaseQuestionResponse -> {
                applyResponse(response)
                showQuestion()
            }
        }
    }

    override fun updateFillInAnswer(text: String) {
        if (fillInAnswers.containsKey(currentQuestion.questionId)) {
            storeFillInText(text)
        }
    }

    companion object
}
