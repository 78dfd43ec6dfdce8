/*
 * Lists the content and navigation calls the all-set presenter makes; which pair it uses on start
 * and continue depends on its setup flag.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.core.view

import com.lorvirio.alarmmobile.android.feature.welbenor.core.presenter.AlarmPinYouAreAllSetPresenter
import app.capability.MvpView

interface AlarmPinYouAreAllSetView : MvpView<AlarmPinYouAreAllSetPresenter> {
    fun showContinueScreen()
    fun showHomeScreen()
    fun showSetupComplete()
    fun showAllSet()
    fun showCloseScreen()
    fun showLaterScreen()

}
