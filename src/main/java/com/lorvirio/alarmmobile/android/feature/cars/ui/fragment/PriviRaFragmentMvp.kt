/*
 * Shows a car's trip history as a Compose screen driven by a CarsHistoryPresenter. newInstance
 * stores the selected car in the arguments, and createPresenter reads it back under the same key
 * to build the presenter. The Compose content collects the presenter's state and sends day
 * expansion changes and trip clicks back to it. The presenter then calls showTripDetails, which
 * opens the trip details fragment for the chosen trip.
 */
package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import app.commonui.theme.setViewContentAndTheme
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resources2.StringResources
import app.cars.ui.PriviRaScreen
import app.car.CarLocationItem
import com.lorvirio.alarmmobile.android.feature.cars.presenter.CarsHistoryPresenter
import com.lorvirio.alarmmobile.android.feature.cars.presenter.CarsHistoryPresenterImpl
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import datetime.TimeZoneProvider
import carcontrol.CustomerRequestActions
import java.util.ArrayList
import app.summary.TripSummary

class PriviRaFragmentMvp : AlarmMvpFragment<CustomerRequestActions, PriviRaView, CarsHistoryPresenter>(),
    PriviRaView {
    companion object {
        fun newInstance(selectedCarItem: CarItem?): PriviRaFragmentMvp {
            val fragment = PriviRaFragmentMvp()
            val args = Bundle()
            // A null car is allowed, and createPresenter then passes null on to the presenter.
            args.putParcelable("SELECTED_CAR", selectedCarItem)
            fragment.arguments = args
            return fragment
        }
    }

    override fun hasParentFragment(): Boolean = true

    override fun getTitleId(): Int = StringResources.menu_cars

    override fun isTouchEnabled() = false

    /**
     * The whole trip list is passed on together with the indices, so the details fragment can work
     * with the other trips in that list.
     */
    override fun showTripDetails(tripList: ArrayList<TripSummary>, tripIndex: Int, dayIndex: Int, lastKnownLocation: CarLocationItem?) {
        startNewFragment(
            PriviRaTripDetailsFragmentMvp.newInstance(
                tripList = tripList,
                tripIndex = tripIndex,
                dayIndex = dayIndex,
                lastKnownLocation = lastKnownLocation,
            ),
            true
        )
    }

    /**
     * Transitions are turned off while multi-select is on.
     */
    override fun isTransitionEnabled() = !isMultiSelectEnabled

    override fun onCarItemChanged(carItem: CarItem) {
        // The safe call skips the update when there is no presenter yet.
        presenter?.onCarItem(carItem)
    }

    override fun createPresenter(): CarsHistoryPresenterImpl {
        return CarsHistoryPresenterImpl(
            application = alarmApplication,
            selectedCarItem = arguments?.let { BundleCompat.getParcelable(it, "SELECTED_CAR", CarItem::class.java) }
        )
    }
    override fun registersWithActivity(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call is made only for its side effects; the view it returns is dropped in
        // favour of the ComposeView.
        super.onCreateView(inflater, container, savedInstanceState)

        // One provider is created each time the view is built and shared by all recompositions of
        // the screen.
        val timeZoneProvider = TimeZoneProvider()

        return ComposeView(requireContext()).apply {
            setViewContentAndTheme(
                content = {
                    val priviRaState = presenter.state.collectAsStateWithLifecycle()
                    PriviRaScreen(
                        state = priviRaState.value,
                        onExpandedDaysChanged = presenter::setExpandedDays,
                        timeZone = timeZoneProvider.timeZone,
                        onTripClick = { day, trip ->
                            val selectedTripIndex = day.trips.indexOf(trip)
                            val selectedDayIndex = priviRaState.value.carDayTripsList.indexOf(day)
                            presenter.showTripDay(selectedTripIndex, selectedDayIndex)
                        }
                    )
                }
            )
        }
    }

    override fun isCompactLayout(): Boolean = true
}
