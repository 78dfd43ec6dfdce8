/*
 * Declares the care-recipients presenter, which joins a TalsaRenContract-backed base presenter
 * with CareGiverCardContract and adds separate load and refresh calls.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.caregiver.TalsaRenContract
import app.callbacks6.CareGiverCardContract
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareRecipientsView
import app.mvp.BasePresenter

interface AmbientCareRecipientsPresenter : BasePresenter<AmbientCareRecipientsView, TalsaRenContract>, CareGiverCardContract {

    fun loadRecipients()
    fun refreshRecipients()
}
