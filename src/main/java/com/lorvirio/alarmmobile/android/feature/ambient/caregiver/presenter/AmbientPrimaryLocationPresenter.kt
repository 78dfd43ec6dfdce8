/*
 * Declares the primary location presenter. It receives fence events as a FenceListener and exposes
 * confirmPrimaryLocation.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.caregiver.FenceContract
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientPrimaryLocationView
import app.callbacks6.FenceListener
import app.mvp.BasePresenter

interface AmbientPrimaryLocationPresenter : BasePresenter<AmbientPrimaryLocationView, FenceContract>, FenceListener {
    fun confirmPrimaryLocation()
}
