/*
 * Declares the two user actions of the Nami introduction screen, moving on and cancelling, on top
 * of the base presenter contract.
 */
package com.lorvirio.alarmmobile.android.feature.nami.presenter

import com.lorvirio.alarmmobile.android.feature.nami.view.NamiLetsGetStartedView
import app.mvp.BasePresenter
import nami.service.NamiService

interface NamiLetsGetStartedPresenter : BasePresenter<NamiLetsGetStartedView, NamiService> {
    //region Functions
    fun onNextButtonClicked()
    fun onCancelClicked()
    //endregion
}
