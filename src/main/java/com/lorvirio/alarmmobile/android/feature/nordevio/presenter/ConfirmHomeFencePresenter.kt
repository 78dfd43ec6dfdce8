/*
 * Presenter contract for confirming a home fence, with an AddEditFenceView2 component and a single
 * call that saves a fence.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.presenter

import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.ConfirmHomeFenceView

import app.geofence2.AddEditFenceView2

import app.mvp.BasePresenter

interface ConfirmHomeFencePresenter : BasePresenter<ConfirmHomeFenceView, AddEditFenceView2> {
    fun saveHomeFence(fenceLatitude: Double, fenceName: String, fenceLongitude: Double, radius: Int)
}
