/*
 * Declares what the reminder card presenter offers its view: action and dismiss clicks, state
 * transitions, image-load results, a check whether the cached transition response changed, and
 * forwarding of server errors.
 */
package com.lorvirio.alarmmobile.android.feature.valvonix.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.valvonix.ui.view.CardValvoNixView
import app.mvp.BasePresenter
import remindermodel.CardValvoNixModel
import com.lorvirio.alarmmobile.android.feature.valvonix.businessobject.SystemReminderStateEnum

interface CardValvoNixPresenter :
    BasePresenter<CardValvoNixView, CardValvoNixModel> {

    fun onActionClicked()
    fun performTransition(systemReminderStateEnum: SystemReminderStateEnum)
    fun onDismissClicked()
    fun onImageLoaded(imageLoadedSuccessfully: Boolean)
    fun onCardViewed()
    fun hasChangedResponse(): Boolean
    fun handleServerError(
        suppressServerErrorMessage: Boolean, forceServerError: Boolean,
        bundle: Bundle
    )

    override fun onReady()
}
