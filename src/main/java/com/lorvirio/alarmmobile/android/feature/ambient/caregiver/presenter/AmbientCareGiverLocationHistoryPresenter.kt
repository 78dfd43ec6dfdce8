/*
 * Declares the location-history screen's presenter, bound to an
 * AmbientCareGiverLocationHistoryView and a FenceContract model. It covers loading and refreshing
 * history, time frame and day selection, map type, camera moves, sheet expansion and clearing.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.caregiver.FenceContract
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import com.google.android.gms.maps.model.LatLng
import app.mvp.BasePresenter

interface AmbientCareGiverLocationHistoryPresenter :
    BasePresenter<AmbientCareGiverLocationHistoryView, FenceContract> {

    fun loadHistory()
    fun requestRefresh()
    fun setTimeFrame(timeFrameValue : Float)
    fun showEmptyState()
    fun setMapType(mapType: Int)
    fun moveCamera(zoom: Float, target : LatLng)
    fun loadLatestLocation()
    fun setSelectedDay(isSelectedDayToday: Boolean)
    fun setSheetExpanded(isExpanded: Boolean)
    fun refreshMap()
    fun reloadData()
    fun clearHistory()
}
