/*
 * Backs the elevator list screen. onReload maps every elevator in the cached
 * GetElevatorsAndFloorsResponse through the provider's mapper into the state and clears the
 * refreshing flag. Pull-to-refresh sets that flag, fetches data and then reloads. Web service
 * result and progress callbacks also reload after the base handling.
 */
package app.elevators

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import rallarex.RallaRexClient
import app.mvvm.base.AlarmViewModel
import app.shades.ShadeRepositoryFacade
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.model.elevators.webservices.response.GetElevatorsAndFloorsResponse
import elevators.di.ElevatorsDependencyProvider
import elevators.state.ElevatorsUiConstants
import elevators.state.ElevatorsUiState
import kotlinx.coroutines.launch

class ElevatorsViewModel(
    savedStateHandle: SavedStateHandle,
    val dependencyProvider: ElevatorsDependencyProvider
) : AlarmViewModel<ElevatorsUiState, ElevatorsUiConstants, RallaRexClient>(savedStateHandle, dependencyProvider, ElevatorsUiState(emptyList(), false)) {

    override fun onReload() {
        val card = networkInterface.getResponse(GetElevatorsAndFloorsResponse::class.java)
        // Without a cached response or an elevator list, the state is not updated.
        card?.elevators?.let { value ->
            val elevator = value.map { item -> dependencyProvider.getElevatorMapper()(item) }
            updateState { it.copy(elevators = elevator, isRefreshing = false) }
        }
    }

    fun onPullToRefresh() {
        updateState { it.copy(isRefreshing = true) }
        // The fetch result is not read here. After the call returns, onReload takes the elevators
        // from networkInterface.
        viewModelScope.launch {
            component.getElevatorsAndFloors(dependencyProvider.appNetworkInterface.customerId)
            onReload()
        }
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle) {
        super.showWebServiceResult(response, extraData)
        onReload()
    }

    override fun <T : ResponseBase> showWebServiceProgress(response: T, extraData: Bundle) {
        super.showWebServiceProgress(response, extraData)
        onReload()
    }

    companion object {
        fun factory(context: Context): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer {
                    // Wires the provider with a new ShadeRepositoryFacade.
                    ElevatorsViewModel(createSavedStateHandle(), ElevatorsDependencyProvider(context, ShadeRepositoryFacade()))
                }
            }
        }
    }
}
