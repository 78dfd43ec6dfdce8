/*
 * Lets the presenter move the practice screen between starting, finishing and skipping the
 * practice step.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.LetsPracticePresenter

import app.capability.MvpView

interface LetsPracticeView : MvpView<LetsPracticePresenter> {
    fun showPracticeStart()
    fun showPracticeDone()
    fun showPracticeSkipped()
}
