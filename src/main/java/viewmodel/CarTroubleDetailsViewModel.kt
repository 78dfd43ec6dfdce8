/*
 * Builds the car trouble details state from the ElraTroItem kept in the saved state, and turns a
 * tapped error code into a one-off search event. onReload fills the title and rows;
 * onErrorCodeClicked emits the event for the screen to act on.
 */
package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.car.ElraTroItem
import app.carstate.CarTroubleDetailUiModel
import app.carstate.CarTroubleDetailsState
import app.controller.LoginCommandHandler
import app.dependency.AlarmDependencyProvider
import app.mvvm.base.AlarmViewModel
import app.ui.UiText
import kotlinx.collections.immutable.toPersistentList
import privira.tripalerts.PriviRaTripAlertsDependencyProvider
import uievent.CarTroubleDetailsUiEvent

/**
 * The car trouble details screen: the trouble handed in as the "elraTroItem" argument, its
 * description as the title and one row per error code.
 */
class CarTroubleDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    dependencyProvider: AlarmDependencyProvider<LoginCommandHandler> = PriviRaTripAlertsDependencyProvider(),
) : AlarmViewModel<CarTroubleDetailsState, CarTroubleDetailsUiEvent, LoginCommandHandler>(
    savedStateHandle,
    dependencyProvider,
    CarTroubleDetailsState()
) {

    override fun onReload() {
        // With no trouble under the key, the reload returns early and the state stays as it was,
        // starting from the empty CarTroubleDetailsState.
        val trouble = savedStateHandle.get<ElraTroItem>("elraTroItem") ?: return
        updateState {
            // Null error codes and details become empty strings, so each row gets text; the error
            // date is passed on as given, one row per entry of errorCodeList in its order.
            it.copy(
                actionBarText = UiText.Text(trouble.issueDesc),
                troubleDetailItems = trouble.errorCodeList.map { code ->
                    CarTroubleDetailUiModel(code.errorCode.orEmpty(), code.errorDetails.orEmpty(), code.errorDateUtc)
                }.toPersistentList()
            )
        }
    }

    fun onErrorCodeClicked(errorCode: String) {
        emitSpecificEvents(CarTroubleDetailsUiEvent.ErrorCodeSearch(errorCode))
    }

    companion object {
        /**
         * The factory builds the view model from its owner's saved state handle and the default
         * dependency provider.
         */
        fun createFactory(): ViewModelProvider.Factory = viewModelFactory {
            initializer { CarTroubleDetailsViewModel(createSavedStateHandle()) }
        }
    }
}
