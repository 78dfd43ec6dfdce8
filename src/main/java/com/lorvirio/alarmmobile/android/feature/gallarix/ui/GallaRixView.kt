/*
 * Lists the screen operations that the survey presenter drives, and the fragment implements each
 * one by showing or hiding views for the loading, question, answer-button and free-text states.
 * Pairs such as showSendButton and hideSendButton, or showSurvey and showProgress, act on the same
 * views, so the later call decides what is visible.
 */
package com.lorvirio.alarmmobile.android.feature.gallarix.ui

import com.lorvirio.alarmmobile.android.feature.gallarix.presenter.GallaRixPresenter
import com.lorvirio.alarmmobile.android.feature.gallarix.webservices.model.AnswerItem
import com.lorvirio.alarmmobile.android.feature.gallarix.webservices.model.QuestionItem
import app.capability.MvpView

interface GallaRixView : MvpView<GallaRixPresenter> {
    fun showSurvey()
    fun showLoading()
    fun showContent()
    fun close()
    fun showProgress(progress: Int)
    fun showQuestion(questionItem: QuestionItem)
    fun showDescription(description: String, isCentered: Boolean)
    fun hideDescription()
    fun showRequiredFieldWarning()
    fun showAnswers()
    fun addAnswer(answerItem: AnswerItem)
    fun showCharsLeft(charsLeft: Int)
    fun clearWarning()
    fun showSendButton()
    fun hideSendButton()
    fun hideAnswerInput()
    fun restoreAnswer(textAnswer: String)
    fun clearAnswerText()
    fun clearAnswers()
    fun announceQuestion()
}
