package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.mvp.BasePresenter

interface SkybellLocationPresenter : BasePresenter {
    /**
     * Sends the staging choice on to the next installation step.
     */
    fun pointToStaging(pointToStaging: Boolean)
}
