/*
 * Single callback the presenter uses to signal that the new phone is ready.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.UsingANewPhonePresenter

import app.capability.MvpView

interface UsingANewPhoneView : MvpView<UsingANewPhonePresenter> {
    fun showNewPhoneReady()
}
