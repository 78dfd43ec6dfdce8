/*
 * Declares the calls a presenter makes on the install-guide screen: show its content, close it,
 * and switch a loading state.
 */
package com.lorvirio.alarmmobile.android.feature.nami.ui.view

import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiInstallationGuidePresenter
import app.capability.MvpView
import screenview.ScreenView

/**
 * View to allow customers to start Nami install
 */
interface NamiInstallationGuideView : MvpView<NamiInstallationGuidePresenter>,
    ScreenView {
    fun showContent()
    fun close()
    fun setLoading(isLoading: Boolean)
}
