/*
 * Presenter contract for the installation guide screen, giving its view the Next and Close click
 * handlers.
 */
package com.lorvirio.alarmmobile.android.feature.nami.presenter

import com.lorvirio.alarmmobile.android.feature.nami.ui.view.NamiInstallationGuideView
import app.mvp.BasePresenter
import nami.NamiInteractor

interface NamiInstallationGuidePresenter : BasePresenter<NamiInstallationGuideView, NamiInteractor> {
    fun onNextButtonClicked()

    fun onCloseClicked()
}
