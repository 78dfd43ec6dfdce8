/*
 * Lets the user pick a thermostat schedule type (5/2 or seven-day) and a setpoint count (2 or 4)
 * through two pairs of toggle items, and hands the choices to the shared
 * ThermostatScheduleManager. onCreate seeds both fields from the manager, and saved instance state
 * overrides them when it exists. onStart draws the selection and wires the click listeners, and
 * each click only updates the fields. The fields reach the manager only through switchSchedule,
 * which isHomeEnabled and isPanelVisible call.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetThermostatsListResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.ui.binding2.ThermostatEditSchedulesBinding
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.manager.ThermostatScheduleManager
import com.lorvirio.alarmmobile.android.util.viewBinding

class ThermostatEditScheduleSettingsFragment : AlarmFragment(LayoutIds.thermostat_edit_schedules_settings_fragment) {

  private val binding by viewBinding(ThermostatEditSchedulesBinding::bind)

  /**
   * 0 means the 5/2 item and 1 means the seven-day item, in the order bindScheduleType lays them
   * out.
   */
  private var scheduleType = 0
  /**
   * This is an index, not a count: 0 picks the item labelled "2" and 1 picks the one labelled "4".
   */
  private var numberOfSetpoints = 0

  /**
   * Stays 0 until onViewCreated reads it from the arguments.
   */
  private var selectedThermostatId = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val scheduleStore = ThermostatScheduleManager.getInstance()
    scheduleType = scheduleStore.getScheduleType()
    numberOfSetpoints = scheduleStore.getNumberOfSetpoints()
    // onSaveInstanceState always writes both keys, so after re-creation the pair is restored
    // together and replaces the manager's values.
    savedInstanceState?.let {
      scheduleType = it.getInt(KEY_SCHEDULE_TYPE)
      numberOfSetpoints = it.getInt(KEY_NUM_SETPOINTS)
    }
  }

  override fun getTitleResId(): Int = StringResources.menu_thermostats

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putInt(KEY_NUM_SETPOINTS, numberOfSetpoints)
    outState.putInt(KEY_SCHEDULE_TYPE, scheduleType)
    super.onSaveInstanceState(outState)
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so the selection matches the restored fields, and the listeners are set
    // again each time.
    bindScheduleType()
    bindSetpointCount()
  }

  override fun isHomeEnabled(): Boolean {
    // Pushes the pending choices to the manager every time this is queried, then uses the base
    // class answer.
    ThermostatScheduleManager.getInstance().switchSchedule(numberOfSetpoints, scheduleType)
    return super.isHomeEnabled()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.let {
      // getInt gives 0 when the key is missing.
      selectedThermostatId = it.getInt(SELECTED_THERMOSTAT_ID)
    }
    // If the card, the map or the entry is null, the title is set to null.
    val thermostatToUpdate = getCard(GetThermostatsListResponse::class.java)?.getThermostatsById()?.get(selectedThermostatId)
    setToolbarTitle(thermostatToUpdate?.description)
  }

  override fun isPanelVisible(): Boolean {
    // Pushes the choices the same way as isHomeEnabled, but always returns false.
    ThermostatScheduleManager.getInstance().switchSchedule(numberOfSetpoints, scheduleType)
    return false
  }

  override fun isBackArrowShown(): Boolean = super.isBackArrowShown

  private fun bindScheduleType() {
    val schedTypeLayout = binding.thermostatEditSchedulesTypeLayout
    schedTypeLayout.root.visibility = View.VISIBLE
    schedTypeLayout.settingsTitle.text = getString(StringResources.schedule_type)
    schedTypeLayout.firstItem.text = getString(StringResources.five_two)
    schedTypeLayout.secondItem.text = getString(StringResources.seven_day)

    // 0 selects the first item, 1 the second
    schedTypeLayout.firstItem.setOnClickListener {
      unselect(schedTypeLayout.firstItem, schedTypeLayout.secondItem)
      scheduleType = 0
    }

    schedTypeLayout.secondItem.setOnClickListener {
      unselect(schedTypeLayout.secondItem, schedTypeLayout.firstItem)
      scheduleType = 1
    }

    // Any value other than 0 selects the second item.
    if (scheduleType == 0) {
      unselect(schedTypeLayout.firstItem, schedTypeLayout.secondItem)
    } else {
      unselect(schedTypeLayout.secondItem, schedTypeLayout.firstItem)
    }
  }

  /**
   * Despite its name, this selects the first view and deselects the second, so exactly one item of
   * the pair is selected.
   */
  private fun unselect(selectButton: TextView, unselectedItem: TextView) {
    selectButton.isSelected = true
    unselectedItem.isSelected = false
  }

  private fun bindSetpointCount() {
    val schedSetpointLayout = binding.thermostatEditSchedulesSetpointsLayout
    schedSetpointLayout.root.visibility = View.VISIBLE
    schedSetpointLayout.settingsTitle.text = getString(StringResources.number_of_setpoints)
    // The labels are fixed text, while the field stores only the index 0 or 1.
    schedSetpointLayout.firstItem.text = "2"
    schedSetpointLayout.secondItem.text = "4"

    // 0 selects the first item, 1 the second
    schedSetpointLayout.firstItem.setOnClickListener {
      unselect(schedSetpointLayout.firstItem, schedSetpointLayout.secondItem)
      numberOfSetpoints = 0
    }

    schedSetpointLayout.secondItem.setOnClickListener {
      unselect(schedSetpointLayout.secondItem, schedSetpointLayout.firstItem)
      numberOfSetpoints = 1
    }

    if (numberOfSetpoints == 0) {
      unselect(schedSetpointLayout.firstItem, schedSetpointLayout.secondItem)
    } else {
      unselect(schedSetpointLayout.secondItem, schedSetpointLayout.firstItem)
    }
  }


  companion object {
    // Keys
    private const val KEY_NUM_SETPOINTS = "NUMBER_OF_SETPOINTS"
    private const val KEY_SCHEDULE_TYPE = "SCHEDULE_TYPE"
    private const val SELECTED_THERMOSTAT_ID = "SELECTED_THERMOSTAT_ID"

    @JvmStatic
    fun newInstance(selectedThermostatId: Int): ThermostatEditScheduleSettingsFragment {
      return ThermostatEditScheduleSettingsFragment().apply {
        arguments = Bundle().apply {
          putInt(SELECTED_THERMOSTAT_ID, selectedThermostatId)
        }
      }
    }
  }
}
