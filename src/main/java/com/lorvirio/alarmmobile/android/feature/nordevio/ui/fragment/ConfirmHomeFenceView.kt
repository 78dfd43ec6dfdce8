/*
 * Declares what ConfirmHomeFencePresenter can call on the fragment: closing it, popping it, or
 * setting up the fence radius limits.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment

import com.lorvirio.alarmmobile.android.feature.nordevio.presenter.ConfirmHomeFencePresenter

import app.capability.MvpView

interface ConfirmHomeFenceView : MvpView<ConfirmHomeFencePresenter> {
    fun popBackStack()
    fun closeScreen()
    fun initFenceView(minRadius: Double, maxRadius: Double, defaultRadius: Double)
}
