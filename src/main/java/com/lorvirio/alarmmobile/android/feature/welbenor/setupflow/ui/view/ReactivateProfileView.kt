/*
 * Presenter-driven contract for reactivating a profile: a loading toggle and a success signal.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.ReactivateProfilePresenter

import app.capability.MvpView

interface ReactivateProfileView : MvpView<ReactivateProfilePresenter> {
    fun showReactivated()
    fun setLoading(isLoading: Boolean)
}
