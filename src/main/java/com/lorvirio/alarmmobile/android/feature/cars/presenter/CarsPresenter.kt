package com.lorvirio.alarmmobile.android.feature.cars.presenter

import app.mvp.BasePresenter
import carcontrol.CustomerRequestActions
import com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.CarsView

/**
 * Coordinates car data, polling, and navigation into car-specific screens.
 */
interface CarsPresenter : BasePresenter<CarsView, CustomerRequestActions> {

    /** Selects the car shown at the given position in the picker. */
    fun selectCarPosition(position: Int)

    /** Starts the Cars tab and forwards any car-group deep link. */
    fun resumeWithDeepLink(isPolling: Boolean, carGroupIdFromDeepLink: String?, deepLinkFragmentTag: String?)

    /** Navigates to the settings screen for the specified car group, or the default one. */
    fun onSettingsButtonClicked(carGroupId: String? = null, originFragmentTag: String? = null)
}
