/*
 * Contract for the peek-in installation step, which adds only a retry action to the base step
 * presenter.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.jallenix.TorriDexView
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepPeekInView

interface PostInstallationStepPeekInPresenter : BasePostInstallationStepPresenter<PostInstallationStepPeekInView, TorriDexView> {

    fun onRetryClicked()
}
