/*
 * Declares the view contract that a CardIssuesPresenter drives, with a single call to show the
 * issues.
 */
package com.lorvirio.alarmmobile.android.feature.trouble.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.trouble.presenter.CardIssuesPresenter

interface CardIssuesView : MvpView<CardIssuesPresenter> {

    fun showIssues()
}
