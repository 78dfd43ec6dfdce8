/*
 * Lists what an edit-name presenter can tell its screen: save success or failure, loading, and
 * both name parts.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.EditNamePresenter

interface EditNameView : MvpView<EditNamePresenter> {
    fun onNameSaved()
    fun onNameError()
    fun showLoading(isLoading: Boolean)
    fun showName(firstName: String, lastName: String)
}
