/*
 * Presenter contract for choosing an existing zone by id, starting a new zone, or cancelling.
 */
package com.lorvirio.alarmmobile.android.feature.nami.presenter

import com.lorvirio.alarmmobile.android.feature.nami.ui.view.NamiSelectZoneOrMakeNewOneView
import app.mvp.BasePresenter
import nami.NamiInteractor

interface NamiSelectZoneOrMakeNewOnePresenter : BasePresenter<NamiSelectZoneOrMakeNewOneView, NamiInteractor> {
    fun onZoneSelected(id: String)
    fun onMakeNewZoneClicked()
    fun onCancelClicked()
}
