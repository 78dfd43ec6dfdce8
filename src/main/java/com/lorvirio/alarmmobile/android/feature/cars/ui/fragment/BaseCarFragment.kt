/*
 * Base for car screens that keeps the selected car and an in-progress flag across fragment
 * recreation and view rebuilds. The selected car is written to the saved state bundle and read
 * back in onCreate. The progress flag stays in the instance and is applied again to the progress
 * bar found in each new view. Subclasses call setSelectedCar and showProgressBar, and the other
 * overrides set title, page and history behaviour for every car screen.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone

abstract class BaseCarFragment : AlarmFragment {
    protected var selectedCarItem: CarItem? = null
        private set
    protected var listener: CarBaseListenerInterface? = null

    protected var isInProgress = false
        private set

    private var progressBar: ProgressBar? = null

    constructor() : super()

    constructor(layoutId: Int) : super(layoutId)

    /**
     * Falls back to the generic cars title string while no car has been selected.
     */
    protected val selectedCarTitle: String
        get() = selectedCarItem?.name ?: resources.getString(R.string.cars_title)

    open fun setSelectedCar(carItem: CarItem) {
        selectedCarItem = carItem
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(BUNDLE_SELECTED_CAR, selectedCarItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // No car may have been selected when the state was saved
            selectedCarItem = savedInstanceState.getSerializable(BUNDLE_SELECTED_CAR) as CarItem?
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast leaves progressBar null when the layout has no such view or it is not a
        // ProgressBar, so showProgressBar then only records the flag.
        progressBar = view.findViewById<View>(R.id.progress_bar) as? ProgressBar
        showProgressBar(isInProgress)
    }

    open fun showProgressBar(isInProgress: Boolean) {
        this.isInProgress = isInProgress
        progressBar?.setVisibilityVisibleOrGone(isInProgress)
    }

    /**
     * The title is hidden whenever the action bar shows the fragment's own spinner.
     */
    override fun hasTitle(): Boolean {
        return !hasFragmentActionBarSpinner()
    }

    override fun getTitleId(): Int {
        return R.string.menu_cars
    }

    override fun hasActionBarShadow(): Boolean {
        return false
    }

    override fun isPageFragment(): Boolean {
        return true
    }

    override fun showHistory(): Boolean {
        return false
    }

    companion object {
        private const val BUNDLE_SELECTED_CAR = "selectedCar"
    }
}
