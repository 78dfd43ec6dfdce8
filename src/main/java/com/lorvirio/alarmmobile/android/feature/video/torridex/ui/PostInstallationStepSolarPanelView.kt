package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepSolarPanelPresenter

interface PostInstallationStepSolarPanelView : BasePostInstallationStepView<PostInstallationStepSolarPanelPresenter> {

    /**
     * Implementations wire the confirm and recheck buttons to the presenter.
     */
    fun setupActions()

    fun setupContent()
}
