package com.lorvirio.alarmmobile.android.feature.galmenia.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.galmenia.presenter.GalmeNiaAction
import com.lorvirio.alarmmobile.android.feature.galmenia.presenter.GalmeNiaPresenter

/**
 * The whole screen state arrives as one GalmeNiaAction; retry is shown apart from it.
 */
interface GalmeNiaView : MvpView<GalmeNiaPresenter> {

    fun showUiState(uiState: GalmeNiaAction)
    fun showRetry()
    /** A message in the screen's snackbar (the fragment's AlarmFragment.showMessage). */
    fun showMessage(message: String)
}
