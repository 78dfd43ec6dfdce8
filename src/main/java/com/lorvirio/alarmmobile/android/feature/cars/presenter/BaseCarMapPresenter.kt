/*
 * Declares the presenter contract for car map screens, joining the base presenter, car selection
 * callbacks and a MapState flow typed by F.
 */
package com.lorvirio.alarmmobile.android.feature.cars.presenter

import app.carstate.MapState
import app.controller.ViewCallbacks
import app.cars3.CarListener
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.BaseCarMapView
import state.StateProvider

/**
 * P refers back to the implementing presenter type, so the view and presenter are typed against
 * each other.
 */
interface BaseCarMapPresenter<V : BaseCarMapView<P>, C : ViewCallbacks, P : BaseCarMapPresenter<V, C, P, F>, F> : BasePresenter<V, C>, CarListener, StateProvider<MapState<F>> {

    fun startCarFollowing()

    fun isSelectedCarTracked(): Boolean

    fun onPermissionResult(isGranted: Boolean)

    fun refreshMap()

    fun onLocationPermissionChanged(hasLocationPermission: Boolean)
}
