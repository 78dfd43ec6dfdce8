package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.mvp.BasePresenter

/**
 * User actions on the LED tutorial screen: finish, or go to the next step.
 */
interface LedTutorialPresenter : BasePresenter {
    fun onFinishClicked()
    fun goToNextStep()
}
