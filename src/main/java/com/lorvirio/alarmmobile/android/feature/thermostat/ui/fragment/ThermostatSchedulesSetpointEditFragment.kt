/*
 * Shows and edits the heat and cool setpoints of a thermostat schedule, plus a list of paired
 * temperature sensors, as the view half of a presenter pair. newInstance packs the thermostat id,
 * setpoint type, preset collection and sensor list into the arguments bundle, and createPresenter
 * reads them back to build the presenter. The presenter pushes text, icons, enable states and
 * warnings in through the view overrides, and chevron taps and sensor taps go back to it as
 * presenter calls. The sensor adapter exists only once onViewCreated has run, so sensor lists can
 * be shown only after that.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.alarmmobile.android.databinding.ThermostatSchedulesSetpointEditFragmentBinding
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatSchedulesSetpointEditPresenter
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatSchedulesSetpointEditPresenterImpl
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatSchedulesSetpointEditView
import com.lorvirio.alarmmobile.feature.thermostat.businessobject.SmartSchedulesPresetCollection
import com.lorvirio.alarmmobile.feature.thermostat.presenter.TempSensorRecyclerViewPresentable
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.res.ColorRes
import androidx.core.os.BundleCompat
import video.livecameragroups.CameraGroupDividerDecoration
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.schedule.ThermostatSetpointCommands
import thermostat.setpoint.ThermostatSchedulesSetpointEditParams
import util.fromHtml
import app.thermostat4.TempSensorAdapter
import app.ui.setEnabledAndAlpha
import app.ui.tintDrawableFromResource
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * The three type arguments bind the base fragment to the command type, this view interface and its
 * presenter, and the layout id given here is what the viewBinding delegate binds against.
 */
class ThermostatSchedulesSetpointEditFragment :
    AlarmMvpFragment<ThermostatSetpointCommands, ThermostatSchedulesSetpointEditView, ThermostatSchedulesSetpointEditPresenter>(LayoutIds.thermostat_schedules_setpoint_edit_fragment),
    ThermostatSchedulesSetpointEditView {

    /**
     * Set in onViewCreated; showTempSensors reaching it earlier throws because the lateinit
     * property is still unset.
     */
    private lateinit var recyclerViewAdapter : TempSensorAdapter

    /**
     * Besides answering the base class, this tells the presenter that editing is done and clears
     * filters before reporting true, so every query of this flag has those side effects.
     */
    override fun isHomeEnabled(): Boolean {
            presenter.onDoneClicked()
            clearFilters()
            return true
        }

    override fun isSwipeRefreshEnabled(): Boolean = false

    override fun isBackArrowShown(): Boolean = true

    /**
     * The presenter's setpoint type value is used directly as the title resource id.
     */
    override fun getTitleId(): Int = presenter.getSetpointType()

    override fun isTransitionEnabled(): Boolean = true

    override fun createPresenter(): ThermostatSchedulesSetpointEditPresenter {
        // Bundle.getInt falls back to 0 when the key is absent.
        val currentThermostatId = requireArguments().getInt(CURRENT_THERMOSTAT_ID)
        val selectedSetpointType = requireArguments().getInt(SELECTED_SETPOINT_TYPE)
        // If the preset entry is missing, the cast of the null result throws, so the fragment must
        // be built through newInstance.
        val presetCollection = BundleCompat.getParcelable(requireArguments(), PRESET_COLLECTION, SmartSchedulesPresetCollection::class.java) as SmartSchedulesPresetCollection
        // A missing sensor list becomes an empty list, so the presenter always gets a non-null
        // collection.
        val tempSensors = BundleCompat.getParcelableArrayList(requireArguments(), TEMP_SENSOR_COLLECTION, TempSensorRecyclerViewPresentable::class.java)
                ?: ArrayList()

        val setpointEditParams = ThermostatSchedulesSetpointEditParams(alarmApplication, currentThermostatId, presetCollection, selectedSetpointType, tempSensors)

        return ThermostatSchedulesSetpointEditPresenterImpl(setpointEditParams)
    }

    /**
     * Binds lazily to the fragment's view, so it can be used only while a view exists, from
     * onViewCreated onward.
     */
    private val viewBinding by viewBinding(ThermostatSchedulesSetpointEditFragmentBinding::bind)

    /**
     * Both controllers share the same child layout; this styles one as heat and one as cool with
     * matching icon, tint, chevron tint and caption.
     */
    private fun setupSetpointTypes() {
        viewBinding.thermostatHeatSetpointController.setpointTypeIcon.setImageDrawable(getDrawableForTheme(DrawableResources.icn_heat))
        viewBinding.thermostatHeatSetpointController.setpointTypeIcon.tintDrawableFromResource(ColorResources.thermostat_heat)
        viewBinding.thermostatHeatSetpointController.temperatureUpChevron.tintDrawableFromResource(ColorResources.thermostat_heat)
        viewBinding.thermostatHeatSetpointController.temperatureDownChevron.tintDrawableFromResource(ColorResources.thermostat_heat)
        viewBinding.thermostatHeatSetpointController.whenSetpointTypeActionText.setText(StringResources.when_heating)
        viewBinding.thermostatCoolSetpointController.setpointTypeIcon.setImageDrawable(getDrawableForTheme(DrawableResources.icn_cool))
        viewBinding.thermostatCoolSetpointController.setpointTypeIcon.tintDrawableFromResource(ColorResources.thermostat_cool)
        viewBinding.thermostatCoolSetpointController.temperatureUpChevron.tintDrawableFromResource(ColorResources.thermostat_cool)
        viewBinding.thermostatCoolSetpointController.temperatureDownChevron.tintDrawableFromResource(ColorResources.thermostat_cool)
        viewBinding.thermostatCoolSetpointController.whenSetpointTypeActionText.setText(StringResources.when_cooling)
    }
    override fun showHeatSetpoint(heatSetpoint: String) {
        viewBinding.thermostatHeatSetpointController.temperatureSetpoint.text = heatSetpoint
    }

    override fun showCoolSetpoint(coolSetpoint: String) {
        viewBinding.thermostatCoolSetpointController.temperatureSetpoint.text = coolSetpoint
    }

    override fun showTempSensors(tempSensors: ArrayList<TempSensorRecyclerViewPresentable>) {
        recyclerViewAdapter.setItems(tempSensors)
    }

    /**
     * The caption comes from descriptionResource, while the icon and its tint come from the other
     * two resource ids.
     */
    override fun setModeIndicator(imageResource: Int, descriptionResource: Int, colorResId: Int) {
        viewBinding.setSetpointsFlavorText.setText(descriptionResource)
        viewBinding.scheduleTypeIcon.setImageResource(imageResource)
        viewBinding.scheduleTypeIcon.tintDrawableFromResource(colorResId)
    }

    override fun setDescription(descriptionResource: Int) {
        // The string is resolved twice, once to render as HTML and once to test for blank text.
        viewBinding.tempSensorFlavorText.text = getString(descriptionResource).fromHtml()
        // Hidden when the description resolves to blank text
        viewBinding.tempSensorFlavorText.visibility = if (!getString(descriptionResource).isBlank()) View.VISIBLE else View.GONE
    }

    /**
     * Only the cool controller's up chevron follows this flag; the heat controller's views stay as
     * they are.
     */
    override fun setHeatControlEnabled(enabled: Boolean) {
        if (enabled) {
            viewBinding.thermostatCoolSetpointController.temperatureUpChevron.setEnabledAndAlpha(true)
        } else {
            viewBinding.thermostatCoolSetpointController.temperatureUpChevron.setEnabledAndAlpha(false)
        }
    }

    /**
     * Only the heat controller's down chevron follows this flag.
     */
    override fun setCoolControlEnabled(enabled: Boolean) {
        if (enabled) {
            viewBinding.thermostatHeatSetpointController.temperatureDownChevron.setEnabledAndAlpha(true)
        } else {
            viewBinding.thermostatHeatSetpointController.temperatureDownChevron.setEnabledAndAlpha(false)
        }
    }

    override fun setWarningVisible(shouldShowWarning: Boolean) {
        viewBinding.setpointWarningMessage.visibility = if (shouldShowWarning) View.VISIBLE else View.GONE
    }

    /**
     * Only the cool controller's down chevron follows this flag.
     */
    override fun setIncreaseEnabled(enabled: Boolean) {
        if (enabled) {
            viewBinding.thermostatCoolSetpointController.temperatureDownChevron.setEnabledAndAlpha(true)
        } else {
            viewBinding.thermostatCoolSetpointController.temperatureDownChevron.setEnabledAndAlpha(false)
        }
    }

    /**
     * Only the heat controller's up chevron follows this flag.
     */
    override fun setDecreaseEnabled(enabled: Boolean) {
        if (enabled) {
            viewBinding.thermostatHeatSetpointController.temperatureUpChevron.setEnabledAndAlpha(true)
        } else {
            viewBinding.thermostatHeatSetpointController.temperatureUpChevron.setEnabledAndAlpha(false)
        }
    }

    // Shows the minimum gap required between heat and cool setpoints
    override fun setSetpointBuffer(setpointBufferDegrees: Double, isFahrenheitThermostat: Boolean) {
        // The unit picks the format string, and the buffer is passed in unchanged, for example 3.0
        // with a Fahrenheit thermostat fills the _f warning with 3.0.
        if (isFahrenheitThermostat) {
            viewBinding.setpointWarningText.text = getString(
                StringResources.setpoint_too_close_warning_f,
                setpointBufferDegrees
            )
        } else {
            viewBinding.setpointWarningText.text = getString(
                StringResources.setpoint_too_close_warning_c,
                setpointBufferDegrees
            )
        }
    }

    /**
     * The keys tie newInstance to createPresenter; renaming one side alone breaks argument lookup.
     */
    companion object {

        private const val CURRENT_THERMOSTAT_ID = "CURRENT_THERMOSTAT_ID"
        private const val SELECTED_SETPOINT_TYPE = "SELECTED_SETPOINT_TYPE"
        private const val PRESET_COLLECTION = "PRESET_COLLECTION"
        private const val TEMP_SENSOR_COLLECTION = "TEMP_SENSOR_COLLECTION"

        fun newInstance(thermostatId: Int,
                        thermostatSetpointType: Int,
                        presetCollection: SmartSchedulesPresetCollection,
                        tempSensorCollection: ArrayList<TempSensorRecyclerViewPresentable>): ThermostatSchedulesSetpointEditFragment {
            val fragment = ThermostatSchedulesSetpointEditFragment()
            val arguments = Bundle()
            arguments.putInt(CURRENT_THERMOSTAT_ID, thermostatId)
            arguments.putInt(SELECTED_SETPOINT_TYPE, thermostatSetpointType)
            arguments.putParcelable(PRESET_COLLECTION, presetCollection)
            // The list travels as parcelables, so each sensor presentable is rebuilt from the
            // bundle when createPresenter reads it.
            arguments.putParcelableArrayList(TEMP_SENSOR_COLLECTION, tempSensorCollection)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * The order matters: styling first, then click wiring, then the adapter and list setup, all
     * after the base class has set up the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSetpointTypes()
        // Cool up calls onCancelClicked and cool down calls onDecrementClicked.
        with(viewBinding.thermostatCoolSetpointController) {
            temperatureUpChevron.setOnClickListener { presenter.onCancelClicked() }
            temperatureDownChevron.setOnClickListener { presenter.onDecrementClicked() }
        }
        // Heat up calls onIncrementClicked and heat down calls onSetpointChanged.
        with(viewBinding.thermostatHeatSetpointController) {
            temperatureUpChevron.setOnClickListener { presenter.onIncrementClicked() }
            temperatureDownChevron.setOnClickListener { presenter.onSetpointChanged() }
        }

        // Tapping a sensor hands only its id to the presenter.
        recyclerViewAdapter = TempSensorAdapter{tempSensor ->
            tempSensor?.let { presenter?.selectTempSensor(it.id) }
        }

        // A vertical linear layout shows the sensors as a single list that uses the adapter
        // created above.
        with(viewBinding.pairedTempSensorsRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = recyclerViewAdapter
        }

        // The divider decoration is added only when a context is present, with its color taken
        // from the list divider resource.
        context?.let {
            val dividerColor = getColorFromContext(it, ColorRes.list_divider)
            viewBinding.pairedTempSensorsRecyclerView.addItemDecoration(CameraGroupDividerDecoration(dividerColor))
        }
    }
}
