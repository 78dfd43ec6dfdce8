/*
 * Hosts the elevators screen in a fragment. The view model supplies ElevatorsUiState, which the
 * composable content passes to ElevatorsScreen together with two callbacks: selecting an elevator
 * forwards its id and name to openFloorsManagement, and pull-to-refresh goes straight to the view
 * model.
 */
package com.lorvirio.alarmmobile.feature.elevators.ui.fragment

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lorvirio.alarmmobile.feature.elevators.ui.floors.ElevatorFloorsManagementFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvvmFragment
import app.elevator.resources.ElevatorStrings
import elevators.state.ElevatorsUiConstants
import elevators.state.ElevatorsUiState
import elevators.ElevatorsScreen
import app.elevators.ElevatorsViewModel

class ElevatorsFragment :
    AlarmMvvmFragment<ElevatorsViewModel, ElevatorsUiState, ElevatorsUiConstants>() {

    /**
     * The viewModels delegate is lazy, so the factory, and with it requireContext(), runs only on
     * first access; touching the view model before the fragment is attached to a context throws.
     */
    override val viewModel: ElevatorsViewModel by viewModels { createViewModelFactory() }

    override fun isTransitionEnabled(): Boolean = true

    override fun getTitleId(): Int = ElevatorStrings.elevators_dashboard_card_title

    override val composableContent: @Composable (
        ElevatorsUiState
    ) -> Unit
        get() =
            { uiState ->
                ElevatorsScreen(
                    uiState,
                    { id, name -> openFloorsManagement(id, name) },
                    viewModel::onPullToRefresh,
                )
            }

    /**
     * Events from the view model are dropped here, so none of them reach the user.
     */
    override fun showUiEvent(uiEvent: ElevatorsUiConstants) {}

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return ElevatorsViewModel.factory(requireContext())
    }

    /**
     * Receives the selected elevator's id and name unchanged from the screen callback and hands
     * them to the floors fragment.
     */
    private fun openFloorsManagement(id: Int, name: String) {
        val floorsFragment = ElevatorFloorsManagementFragment.newInstance(
            id,
            name
        )
        // The base class opens the new fragment; the second argument is passed as true.
        openFragment(
            floorsFragment,
            true
        )
    }

    companion object {
        fun newInstance(): ElevatorsFragment {
            return ElevatorsFragment()
        }
    }
}
