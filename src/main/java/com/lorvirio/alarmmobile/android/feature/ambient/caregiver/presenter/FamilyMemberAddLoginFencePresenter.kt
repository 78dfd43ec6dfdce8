package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.FamilyMemberAddLoginFenceView
import app.caregiver.CaregiverClient
import app.geocode.CountryCodeResultListener
import app.mvp.BasePresenter

/**
 * Presenter for a [FamilyMemberAddLoginFenceView].
 */
interface FamilyMemberAddLoginFencePresenter :
    BasePresenter<FamilyMemberAddLoginFenceView, CaregiverClient>,
    CountryCodeResultListener {

    /**
     * Renames a login fence.
     *
     * @param newFenceName The new name for the fence chosen by the user.
     */
    fun renameLoginFence(newFenceName: String)

    /**
     * Submits the login fence; this interface declares only the call, so the work is left to the
     * implementing presenter.
     */
    fun submitFence()
}
