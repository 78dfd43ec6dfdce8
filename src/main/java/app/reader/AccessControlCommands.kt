/*
 * Decides which command buttons are enabled for the current selection of access-control devices
 * and passes the resulting map to CommandButtonsAdapter.setEnabledStates. updateControls picks a
 * rule set by accessType: 1 and 3 use the multi-select rules, 2 uses the single-device buzz-open
 * rules, and any other value calls deselectAll. If any selected device is still being polled for a
 * buzz-open, both rule sets call deselectAll. Subclasses supply the control ids through
 * getControlIds, and the maps built here are keyed by those ids, except in buildControlsAllOn.
 */
package app.reader

import android.content.Context
import android.util.SparseBooleanArray
import app.listener.Provider2
import app.events.model.ButtonItem
import app.ui.controls.CommandButtonsAdapter
import com.lorvirio.alarmmobile.android.view.CommandButtonsView

abstract class AccessControlCommands(
	context: Context?,
	buttonsWidget: CommandButtonsView?,
	clickListener: Provider2<ButtonItem>,
	private val accessType: Int = 3,
	private var alwaysHideDisabledControls: Boolean = false
) :
	CommandButtonsAdapter(context, buttonsWidget, clickListener)
{
	fun updateControls(
		selectedDeviceIds: ArrayList<Int>,
		selectedDeviceStatus: Int,
		allSelectedOpenOrClosed: Boolean,
		hideDisabledControls: Boolean,
		pollingForBuzzOpenIds: List<Int>
	)
	{
		// Records that case 3 has already refreshed visibility, so the check after the when does
		// not call updateVisibility a second time.
		var updated: Boolean = false
		when (accessType)
		{
			1 ->
				applyMultiSelectState(
					selectedDeviceIds,
					selectedDeviceStatus,
					allSelectedOpenOrClosed,
					pollingForBuzzOpenIds
				)

			2 ->
				applyBuzzOpenState(
					selectedDeviceIds,
					selectedDeviceStatus,
					pollingForBuzzOpenIds
				)

			3 ->
			{
				// Mode 3 applies the multi-select rules only while disabled controls are being
				// hidden; otherwise it falls back to deselectAll.
				if (alwaysHideDisabledControls || hideDisabledControls)
				{
					applyMultiSelectState(
						selectedDeviceIds,
						selectedDeviceStatus,
						allSelectedOpenOrClosed,
						pollingForBuzzOpenIds
					)
					updated = true
					updateVisibility()
				} else
				{
					deselectAll()
				}
			}

			else -> deselectAll()
		}

		// Cases 1, 2 and the fallback do not refresh visibility themselves, so it is done here
		// when either hide flag is set.
		if ((alwaysHideDisabledControls || hideDisabledControls) && !updated)
		{
			updateVisibility()
		}
	}

	private fun applyMultiSelectState(
		selectedDeviceIds: ArrayList<Int>,
		selectedDeviceStatus: Int,
		allSelectedOpenOrClosed: Boolean,
		pollingForBuzzOpenIds: List<Int>
	)
	{
		for (deviceId: Int in selectedDeviceIds)
		{
			if (pollingForBuzzOpenIds.contains(deviceId))
			{
				deselectAll()
				return
			}
		}

		// Status 2 or 3 goes to applyDeviceState unchanged. For any other status, several devices
		// that are all open or closed get the close-mode map, and every other case is treated as
		// status 0. Example: status 1 with 3 devices and allSelectedOpenOrClosed true calls
		// buildCloseModeOnly, while status 1 with one device calls applyDeviceState(0, 1), which
		// calls deselectAll.
		if (selectedDeviceStatus == 2
			|| selectedDeviceStatus == 3)
		{
			applyDeviceState(selectedDeviceStatus, selectedDeviceIds.size)
		} else if (selectedDeviceIds.size > 1 && allSelectedOpenOrClosed)
		{
			buildCloseModeOnly()
		} else
		{
			applyDeviceState(0, selectedDeviceIds.size)
		}
	}

	private fun applyBuzzOpenState(
		selectedDeviceIds: ArrayList<Int>,
		selectedDeviceStatus: Int,
		pollingForBuzzOpenIds: List<Int>
	)
	{
		// Buzz-open works on exactly one device, so selecting zero or several devices calls
		// deselectAll.
		if (selectedDeviceIds.size != 1)
		{
			deselectAll()
			return
		}

		for (selectedDeviceId: Int in selectedDeviceIds)
		{
			if (pollingForBuzzOpenIds.contains(selectedDeviceId))
			{
				deselectAll()
				return
			}
		}

		// Status 3 calls deselectAll. Any other status enables only the position whose id is 1,
		// through buildControlsAllOn.
		if (selectedDeviceStatus == 3)
		{
			deselectAll()
		} else
		{
			buildControlsAllOn()
		}
	}

	private fun applyDeviceState(deviceState: Int, numberOfCheckedDevices: Int)
	{
		// An empty selection calls selectAll before the state is examined, so even state 0 ends in
		// selectAll here.
		if (numberOfCheckedDevices == 0)
		{
			selectAll()
			return
		}

		when (deviceState)
		{
			0 -> deselectAll()
			2 ->
				setEnabledStates(buildSingleDeviceMap(numberOfCheckedDevices), alwaysHideDisabledControls)

			3 -> setEnabledStates(buildBuzzOpenMap(), alwaysHideDisabledControls)
			else -> deselectAll()
		}
	}

	/**
	 * Enables only control id 2 and disables every other id returned by getControlIds.
	 */
	private fun buildBuzzOpenMap(): SparseBooleanArray
	{
		val enabledStatus: SparseBooleanArray = SparseBooleanArray()

		for (controlId: Int in getControlIds())
		{
			enabledStatus.put(controlId, (controlId == 2))
		}
		return enabledStatus
	}

	// Keyed by position in the control list rather than by control id
	private fun buildControlsAllOn()
	{
		val enabledStatus: SparseBooleanArray = SparseBooleanArray()

		val controlIds: IntArray = getControlIds()
		// With ReaderBuzzControls' ids [1], position 0 is enabled; with ids [0, 1], position 1
		// would be enabled.
		for (i: Int in controlIds.indices)
		{
			enabledStatus.put(
				i,
				(controlIds[i] == 1)
			)
		}
		super.setEnabledStates(enabledStatus, alwaysHideDisabledControls)
	}

	/**
	 * Enables every control except id 1. It is used when several devices are selected and all of
	 * them are open or closed.
	 */
	private fun buildCloseModeOnly()
	{
		val enabledStatus: SparseBooleanArray = SparseBooleanArray()

		for (controlId: Int in getControlIds())
		{
			enabledStatus.put(
				controlId,
				(controlId != 1)
			)
		}
		super.setEnabledStates(enabledStatus, alwaysHideDisabledControls)
	}

	/**
	 * One checked device enables ids 0 and 1; more than one enables only id 0. Example: ids [0, 1,
	 * 2] with 2 devices give {0: true, 1: false, 2: false}.
	 */
	private fun buildSingleDeviceMap(numberOfCheckedDevices: Int): SparseBooleanArray
	{
		val enabledStatus: SparseBooleanArray = SparseBooleanArray()

		for (controlId: Int in getControlIds())
		{
			enabledStatus.put(
				controlId,
				if (numberOfCheckedDevices == 1)
					(controlId == 0 || controlId == 1)
				else
					(controlId == 0)
			)
		}
		return enabledStatus
	}

	/**
	 * When alwaysHideDisabledControls is set, visibility is refreshed after deselecting, so
	 * callers in this class need not do it.
	 */
	override fun deselectAll()
	{
		super.deselectAll()
		if (alwaysHideDisabledControls)
		{
			updateVisibility()
		}
	}

	companion object
}
