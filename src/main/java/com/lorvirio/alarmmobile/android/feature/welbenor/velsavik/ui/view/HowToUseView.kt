/*
 * Declares the view contract bound to HowToUsePresenter, with one call that shows the how-to-use
 * content.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.presenter.HowToUsePresenter

interface HowToUseView : MvpView<HowToUsePresenter> {
    fun showHowToUse()
}
