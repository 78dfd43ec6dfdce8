/*
 * Presenter contract for the zone-naming screen: react to name edits, save a name, and choose the
 * initial form.
 */
package com.lorvirio.alarmmobile.android.feature.nami.presenter

import com.lorvirio.alarmmobile.android.feature.nami.ui.view.NamiNameSensingZoneView
import app.mvp.BasePresenter
import nami.NamiInteractor

interface NamiNameSensingZonePresenter : BasePresenter<NamiNameSensingZoneView, NamiInteractor> {
    fun onSensingZoneNameChanged(sensingZoneName: String)
    fun onSaveButtonClicked(sensingZoneName: String)
    fun onInitialize()
}
