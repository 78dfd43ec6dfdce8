package com.lorvirio.alarmmobile.android.feature.cars.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.resources2.StringResources
import app.carstate.PriviRaTripAlertsUiState
import app.car.TripSpeedStatsItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvvmFragment
import java.util.ArrayList
import speeding.CarSpeedingMapper
import tripalerts.CallEventListener
import app.cars.webservice.TripItem
import app.cars.ui.PriviRaTripAlertsScreen
import datetime.TimeZoneProvider

/**
 * Shows a trip's driving alerts as a Compose screen whose state comes from a CallEventListener
 * view model. newInstance puts the trip, its day position and the mapped speeding events into the
 * arguments. The fragment emits no UI events of its own, since its event type is Unit and
 * showUiEvent is empty.
 */
class PriviRaTripAlertsFragment : AlarmMvvmFragment<CallEventListener, PriviRaTripAlertsUiState, Unit>() {

    /**
     * The factory comes from CallEventListener, and the view model lasts as long as this fragment.
     */
    override val viewModel: CallEventListener by viewModels {
        CallEventListener.provideFactory()
    }

    override fun getTitleId(): Int {
        return StringResources.menu_cars
    }

    override fun getTitleString(): String {
        return getString(StringResources.car_driving_alerts)
    }

    override val composableContent: @Composable (PriviRaTripAlertsUiState) -> Unit
        get() = { state -> PriviRaTripAlertsScreen(state, TimeZoneProvider().timeZone) }

    override fun showUiEvent(uiEvent: Unit) {

    }

    override fun isHomeEnabled(): Boolean {
        // Each time this flag is queried, the filters are also cleared.
        clearFilters()
        return true
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun isBackArrowShown(): Boolean = true

    override fun isCompactLayout(): Boolean = false

    companion object {
        fun newInstance(
            context: Context,
            tripDayIndex: Int,
            tripDayTotal: Int,
            tripItem: TripItem,
            speedingEvents: List<TripSpeedStatsItem>
        ) = PriviRaTripAlertsFragment().apply {
            this.arguments = Bundle().apply {
                putInt("tripDayIndex", tripDayIndex)
                putInt("tripDayTotal", tripDayTotal)
                putSerializable("tripItem", tripItem)
                // Each speeding event is mapped with the given context first, and the list is
                // copied into an ArrayList because putSerializable needs a Serializable value.
                putSerializable("speedingAlerts", ArrayList(speedingEvents.map { CarSpeedingMapper.map(it, context) }))
            }
        }
    }
}
