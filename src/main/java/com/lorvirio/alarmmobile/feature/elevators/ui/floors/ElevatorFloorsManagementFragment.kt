/*
 * Hosts the elevator floor management screen: a fragment that renders Compose content from the
 * view model's FloorsUiState and turns view model UI events into dialogs. newInstance packs a
 * device id and name into the arguments, and the name becomes both the title and the device name
 * shown in the floor action sheet. Floor clicks and lock or unlock-all actions go straight to the
 * view model, while locking or unlocking a single floor first needs a confirmation dialog. While
 * the state reports loading, open dialogs are dismissed; otherwise the drawer state is refreshed.
 */
package com.lorvirio.alarmmobile.feature.elevators.ui.floors

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.elevator.EmptyFragmentArgs
import app.elevator.resources.ElevatorStrings
import app.elevators.floors.ElevatorFloorsManagementScreen
import app.elevators.floors.FloorsUiState
import app.elevators.ElevatorFloorsViewModel

import com.lorvirio.alarmmobile.feature.elevators.actionSheet.FloorActionSheetPresenter
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvvmFragment

import kotlinx.coroutines.launch

class ElevatorFloorsManagementFragment : AlarmMvvmFragment<ElevatorFloorsViewModel, FloorsUiState, ElevatorFloorsUiEvent>() {
    companion object {
        /**
         * The keys "extra_device_id" and "extra_device_name" must match the keys read back in
         * getTitleString and showFloorActions; the device id is stored here but not read in this
         * class.
         */
        fun newInstance(deviceId: Int, deviceName: String): ElevatorFloorsManagementFragment {
            return ElevatorFloorsManagementFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_device_id", deviceId)
                    putString("extra_device_name", deviceName)
                }
            }
        }
    }

    override fun getTitleString(): String? {
        // Returns null when the fragment was built without arguments, for example not through
        // newInstance.
        return arguments?.getString("extra_device_name")
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun isAutoLoadEnabled(): Boolean {
        return true
    }

    /**
     * Keying remember on viewModel keeps the same function references across recompositions, so
     * the screen is not handed new lambdas each time the state changes.
     */
    override val composableContent: @Composable (FloorsUiState) -> Unit
        get() = { state ->
            ElevatorFloorsManagementScreen(
                uiState = state,
                onFloorClicked = remember(viewModel) { viewModel::selectFloor },
                onLockAll = remember(viewModel) { viewModel::sendCloseRequest },
                onUnlockAll = remember(viewModel) { viewModel::sendOpenRequest },
                lockButtonsEnabled = viewModel.dispatchCloseEvent,
                buzzEnabled = viewModel.dispatchEmptyEvent,
            )
        }

    override val viewModel: ElevatorFloorsViewModel by viewModels { ElevatorFloorsViewModel.factory(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and
        // dialogs are not touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                if (it.loading) {
                    dismissDialogs()
                } else {
                    updateDrawerState()
                }
            }
        }
    }

    override fun showUiEvent(uiEvent: ElevatorFloorsUiEvent) {
        when (uiEvent) {
            is ElevatorFloorsUiEvent.ShowFloorActions -> showFloorActions(uiEvent.floorId)
            is ElevatorFloorsUiEvent.LockFloor -> showLockFloorConfirmation(uiEvent.floorId)
            is ElevatorFloorsUiEvent.UnlockFloor -> showUnlockFloorConfirmation(uiEvent.floorId)
        }
    }

    private fun showFloorActions(floorId: Int) {
        // If the floor id can no longer be found, the event is dropped and no sheet is shown.
        val floor = viewModel.findFloor(floorId) ?: return
        // Falls back to an empty name when the arguments are missing.
        val deviceName = arguments?.getString("extra_device_name") ?: ""
        val launcher = EmptyFragmentArgs(alarmApplication)
        // Each action picked in the sheet is forwarded unchanged to viewModel.dispatch.
        showDialog(launcher.createDialog(FloorActionSheetPresenter(
            alarmApplication,
            floor,
            deviceName,
            { action -> viewModel.dispatch(action) }
        )))
    }

    /**
     * Only the positive button calls onLockFloor. Cancel has a null listener, so the dialog just
     * closes and nothing is sent to the view model.
     */
    private fun showLockFloorConfirmation(floorId: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(ElevatorStrings.manually_lock_floor_confirmation_title)
            .setMessage(ElevatorStrings.manually_unlock_floor_confirmation_message)
            .setPositiveButton(ElevatorStrings.continue_button) { dialog, which ->
                viewModel.onLockFloor(floorId)
            }
            .setNegativeButton(ElevatorStrings.cancel_button, null)
            .show()
    }

    /**
     * Works the same way as the lock confirmation: continuing calls onUnlockFloor with the same
     * floor id, and cancelling does nothing.
     */
    private fun showUnlockFloorConfirmation(floorId: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(ElevatorStrings.manually_unlock_floor_confirmation_title)
            .setMessage(ElevatorStrings.manually_unlock_floor_confirmation_message)
            .setPositiveButton(ElevatorStrings.continue_button) { dialog, which ->
                viewModel.onUnlockFloor(floorId)
            }
            .setNegativeButton(ElevatorStrings.cancel_button, null)
            .show()
    }
}
