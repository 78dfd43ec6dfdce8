/*
 * Callbacks the AddNamePresenter drives on the add-name screen: save result, name error, loading
 * state and submit availability.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.AddNamePresenter

import app.capability.MvpView

interface AddNameView : MvpView<AddNamePresenter> {
    fun showNameSaved()
    fun setLoading(isLoading: Boolean)
    fun showNameError()
    fun setSubmitEnabled(isEnabled: Boolean)
}
