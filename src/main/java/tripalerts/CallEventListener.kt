/*
 * Fills the trip alerts screen's state from its saved-state arguments. onReload reads the trip
 * item, the speeding alerts and the day position, then writes them into PriviRaTripAlertsUiState
 * in a single update. The companion's factory builds the view model from createSavedStateHandle
 * and leaves the dependency provider at its default.
 */
package tripalerts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.cars.webservice.TripItem
import app.carstate.PriviRaTripAlertsUiState
import app.controller.LoginCommandHandler
import app.dependency.AlarmDependencyProvider
import app.mvvm.base.AlarmViewModel
import app.tripmap.TripAlertUiModel
import privira.tripalerts.PriviRaTripAlertsDependencyProvider

/**
 * The trip alerts screen: the trip day ("tripDayIndex" of "tripDayTotal"), the trip's start and
 * its alerts, the trip's own ("tripItem") followed by its speeding alerts ("speedingAlerts"), as
 * [com.lorvirio.alarmmobile.android.feature.cars.ui.fragment.PriviRaTripAlertsFragment.newInstance]
 * puts them in the arguments.
 */
class CallEventListener(
    savedStateHandle: SavedStateHandle,
    dependencyProvider: AlarmDependencyProvider<LoginCommandHandler> = PriviRaTripAlertsDependencyProvider(),
) : AlarmViewModel<PriviRaTripAlertsUiState, Unit, LoginCommandHandler>(
    savedStateHandle,
    dependencyProvider,
    PriviRaTripAlertsUiState()
) {

    override fun onReload() {
        val tripItem = savedStateHandle.get<TripItem>("tripItem")
        // A missing trip item or alert list gives no trip alerts. A null description becomes empty
        // text, and each alert date is kept as its time value.
        val tripAlerts = tripItem?.tripAlertsList.orEmpty().map {
            TripAlertUiModel(it.alertTypeId, it.alertDesc.orEmpty(), it.alertDetails, it.alertDate.time)
        }
        // Absent speeding alerts give an empty list.
        val speedingAlerts = savedStateHandle.get<ArrayList<TripAlertUiModel>>("speedingAlerts").orEmpty()
        // Missing day numbers and a missing start date fall back to zero. The trip's own alerts
        // come before the speeding ones.
        updateState {
            it.copy(
                tripDayIndex = savedStateHandle.get<Int>("tripDayIndex") ?: 0,
                tripDayTotal = savedStateHandle.get<Int>("tripDayTotal") ?: 0,
                tripStartDate = tripItem?.startDateUTC?.time ?: 0L,
                alerts = tripAlerts + speedingAlerts,
            )
        }
    }

    companion object {
        fun provideFactory(): ViewModelProvider.Factory = viewModelFactory {
            initializer { CallEventListener(createSavedStateHandle()) }
        }
    }
}
