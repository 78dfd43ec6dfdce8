/*
 * Declares the presenter contract for a question-and-answer screen, bound to GallaRixView and
 * QuestionNavigator, covering answering, typing, going back, finishing and keeping fill-in text.
 */
package com.lorvirio.alarmmobile.android.feature.gallarix.presenter

import com.lorvirio.alarmmobile.android.feature.gallarix.ui.GallaRixView
import com.lorvirio.alarmmobile.android.feature.gallarix.webservices.model.AnswerItem
import app.mvp.BasePresenter
import app.analytics6.QuestionNavigator

interface GallaRixPresenter : BasePresenter<GallaRixView, QuestionNavigator> {
    fun submitAnswer(answerItem: AnswerItem, answerInput: String)
    fun onTextChanged(text: String)
    fun finishSurvey()
    fun goBack(text: String)
    fun updateFillInAnswer(text: String)
}
