package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import com.lorvirio.alarmmobile.android.feature.cars.presenter.CarsPresenter
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import app.capability.MvpView

/**
 * Contract the presenter uses to drive the cars screen. In CarsFragment, a null updateTitle falls
 * back to the cars title string, and clearTitle sets an empty title. When settings are opened from
 * the menu, showCarSettings receives a null origin tag.
 */
interface CarsView : MvpView<CarsPresenter> {

    /**
     * Display the available cars in a selection spinner.
     *
     * @param cars The names of all available cars.
     * @param spinnerPosition The position of the currently selected car.
     */
    fun showCarSpinner(cars: List<String>, spinnerPosition: Int)

    /**
     * Update the title of the screen.
     *
     * @param title The title, or null to show the default title.
     */
    fun updateTitle(title: String? = null)

    /**
     * Clears the car title
     */
    fun clearTitle()

    /**
     * Display content when cars are available and they are loaded.
     */
    fun showCarsContent()

    /**
     * Show the placeholder indicating to the user that no cars are available.
     */
    fun showNoCarsPlaceholder()

    /**
     * Show the car fragment; the presenter calls it after [showNoCarsPlaceholder] when no cars are loaded.
     */
    fun showCarFragment()

    /**
     * Show car settings page
     * @param groupId the selected car group id
     * @param originFragmentTag the tag of the fragment the settings were opened from
     */
    fun showCarSettings(groupId: String?, originFragmentTag: String?)

    /**
     * Set the progress bar visibility
     * @param shouldShow the progress bar state
     */
    fun setProgressVisible(shouldShow: Boolean)

    /**
     * Updates the fragment with the currently selected car item
     *
     * @param carItem the currently selected car item
     */
    fun updateCarItem(carItem: CarItem)
}
