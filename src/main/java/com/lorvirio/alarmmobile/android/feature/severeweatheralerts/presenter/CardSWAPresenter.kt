package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.presenter

import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.view.CardSWAView
import app.mvp.BasePresenter
import app.fennora.SilenceRequestApi

interface CardSWAPresenter : BasePresenter<CardSWAView, SilenceRequestApi> {
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
    )

    /**
     * Stores the cached SWA response and returns whether it differs from the previously stored one.
     * Returns false when no response is cached.
     */
    fun hasNewResponse(): Boolean

    /**
     * Shows the confirmation matching the current silence or pause state. It requires alert data
     * to have been received first.
     */
    fun refreshButtons()
}
