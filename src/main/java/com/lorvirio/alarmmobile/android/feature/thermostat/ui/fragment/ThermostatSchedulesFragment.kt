/*
 * Shows a thermostat's schedule settings screen and acts as the view half of a presenter pair. Row
 * clicks in the layout are forwarded to the presenter built from the thermostat id argument. The
 * presenter answers through the view callbacks, which toggle sections, fill preset rows or open
 * other screens and web pages. On view creation the click listeners are attached first, then any
 * cached preset collection is handed to the presenter, and only then is cancelScheduleEdit called.
 * Choices from the schedule-type dialog come back through onActivityResult and are passed to the
 * presenter.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible

import app.schedule.ThermostatCommandInterface
import app.screen2.ScreenId
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.ui.binding2.ThermostatSchedulesBinding
import dialogs.DialogFactory
import app.ui2.MailboxKeyHolder
import app.analytics5.PendoAnalytics
import presenter.cache.PresenterCache
import presence.PresenceSource
import thermostat.TemperatureMode
import thermostat.setpoint.SetpointPresets
import thermostat2.ThermostatSchedulePresentable

import com.lorvirio.alarmmobile.android.feature.globalpresence.ui.fragment.GlobalPresenceExplainerDialogFragment
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatSchedulesPresenter
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatSchedulesPresenterImpl
import com.lorvirio.alarmmobile.android.feature.thermostat.ui.view.ThermostatSchedulesView
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.fragment.dialog.ThermostatScheduleChoiceItem
import com.lorvirio.alarmmobile.feature.thermostat.businessobject.SmartSchedulesPresetCollection
import com.lorvirio.alarmmobile.feature.thermostat.presenter.TempSensorRecyclerViewPresentable
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

import androidx.core.os.BundleCompat

/**
 * The presenter reaches the screen only through the ThermostatSchedulesView callbacks this class
 * overrides, so every visual state change below is driven from the presenter side.
 */
@StabilityInferred(parameters = 0)
class ThermostatSchedulesFragment : AlarmMvpFragment<ThermostatCommandInterface, ThermostatSchedulesView, ThermostatSchedulesPresenter>(LayoutIds.thermostat_schedules_fragment),
    ThermostatSchedulesView {

    /**
     * Bound lazily from the fragment's view with ThermostatSchedulesBinding::bind, so every
     * callback that touches binding assumes the view already exists.
     */
    private val binding by viewBinding(ThermostatSchedulesBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The home, away, sleep and main selection rows get touch feedback later, in
        // showLoadingIndicator, not in this block.
        binding.run {
            smartScheduleMainSelectionRow.setOnClickListener {
                // The click passes along the Bundle that was given when the view was created, not
                // a fresh state.
                presenter.restoreInstanceState(
                    savedInstanceState
                )
            }
            coolingScheduleSettingsRow.setOnClickListener { presenter.selectTemperatureMode(TemperatureMode.COOL_MODE.value) }
            heatingScheduleSettingsRow.setOnClickListener { presenter.selectTemperatureMode(TemperatureMode.HEAT_MODE.value) }
            homeSetpointRow.setOnClickListener { presenter.selectSetpointType(2) }
            awaySetpointRow.setOnClickListener { presenter.selectSetpointType(1) }
            sleepSetpointRow.setOnClickListener { presenter.selectSetpointType(3) }
            smartScheduleHowItWorkRow.setOnClickListener {
                showGlobalPresenceExplainer()
                // The analytics event is sent after the explainer dialog has been requested, and
                // it fires on every tap.
                PendoAnalytics.trackLocationEvent(
                    "Thermostat_Schedules",
                    "Feature Screen",
                    "How_Smart_Schedules_Works"
                )
            }
            smartScheduleActivityRow.setOnClickListener { presenter.saveSchedules() }

            addTouchFeedback(smartScheduleActivityRow)
            addTouchFeedback(heatingScheduleSettingsRow)
            addTouchFeedback(coolingScheduleSettingsRow)
            addTouchFeedback(peakProtectRow)
            addTouchFeedback(smartScheduleHowItWorkRow)
        }

        // The cached presets are applied before cancelScheduleEdit, so the presenter already has
        // them when that call runs.
        loadPresetCollection()
        presenter.cancelScheduleEdit()
    }

    /**
     * If the argument is absent the presenter gets -1; newInstance always writes this key, so -1
     * shows up only when the fragment is built another way.
     */
    override fun createPresenter(): ThermostatSchedulesPresenterImpl =
        ThermostatSchedulesPresenterImpl(
            alarmApplication,
            requireArguments().getInt("EXTRA_SELECT_THERMOSTAT_ID", -1)
        )

    private fun onPeakProtectClick(deviceId: Int) {
        openFragment(
            EmberWebViewFragment.newScreenFragmentWithIdFlag(
                ScreenId.PEAKPROTECT,
                deviceId.toString(),
                StringResources.peakprotect,
                true
            ), true
        )
    }

    /**
     * The click listener is attached even when show is false and the section is hidden. Each call
     * replaces the previous listener, so the row always opens the latest thermostatId.
     */
    override fun setPeakProtectState(
        show: Boolean,
        thermostatId: Int,
        peakProtectEnabled: Boolean
    ) {
        binding.apply {
            smartSchedulePeakProtectSection.isVisible = show
            peakProtectRow.setOnClickListener {
                onPeakProtectClick(thermostatId)
            }

            val stateValue = if (peakProtectEnabled) {
                StringResources.enabled
            } else {
                StringResources.disabled
            }
            // The enabled or disabled label is shown as the row's status text.
            peakProtectRow.setStatusText(getString(stateValue))
        }
    }

    /**
     * Fills the away row's heat and cool labels from the given presets, formatted with the
     * setpoint step. The parameter is named homePresets in all three methods, but each method
     * writes only its own row.
     */
    override fun showAwayPresets(homePresets: SetpointPresets, setpointStepValue: Double) {
        binding.awaySetpointRow.run {
            setHeatTempText(homePresets.getHeatPresetText(setpointStepValue))
            setCoolTempText(homePresets.getCoolPresetText(setpointStepValue))
        }
    }

    override fun showSleepPresets(homePresets: SetpointPresets, setpointStepValue: Double) {
        binding.sleepSetpointRow.run {
            setHeatTempText(homePresets.getHeatPresetText(setpointStepValue))
            setCoolTempText(homePresets.getCoolPresetText(setpointStepValue))
        }
    }

    override fun showHomePresets(homePresets: SetpointPresets, setpointStepValue: Double) {
        binding.homeSetpointRow.run {
            setHeatTempText(homePresets.getHeatPresetText(setpointStepValue))
            setCoolTempText(homePresets.getCoolPresetText(setpointStepValue))
        }
    }

    /**
     * Opens the setpoint editor as a new screen. The preset collection and sensor list are handed
     * over as they are, and the final true is the same flag every openFragment call here passes.
     */
    override fun showPresetCollection(
        thermostatSetpointType: Int,
        presetCollection: SmartSchedulesPresetCollection,
        thermostatId: Int,
        tempSensorCollection: ArrayList<TempSensorRecyclerViewPresentable>
    ) {
        openFragment(
            ThermostatSchedulesSetpointEditFragment.newInstance(
                thermostatId = thermostatId,
                thermostatSetpointType = thermostatSetpointType,
                presetCollection = presetCollection,
                tempSensorCollection = tempSensorCollection
            ), true
        )
    }

    /**
     * The safe calls mean the values are added only if the dialog's constructor already created an
     * arguments Bundle; if it did not, both puts are skipped and the dialog opens without them.
     */
    private fun showGlobalPresenceExplainer() {
        val dialog = GlobalPresenceExplainerDialogFragment()
        dialog.arguments?.putInt(
            "dialog_source",
            PresenceSource.SchedulesFragment.source
        )
        dialog.arguments?.putString(
            "tag",
            ThermostatSchedulesFragment::class.java.canonicalName
        )
        showDialog(dialog)
    }

    /**
     * Builds the schedule choice dialog from the presenter's current choices and passes 0 and the
     * given Bundle to the factory. The value 0 is the same request code that onActivityResult
     * handles.
     */
    override fun restoreSavedState(savedInstanceState: Bundle?) {
        showDialog(
            DialogFactory.createThermostatScheduleDialog(
                this,
                presenter.getScheduleChoices(),
                0,
                savedInstanceState
            )
        )
    }

    /**
     * Reads the collection stored in PresenterCache under this mailbox key. A null result leaves
     * the presenter untouched.
     */
    private fun loadPresetCollection() {
        MailboxKeyHolder<SmartSchedulesPresetCollection>("THERMOSTAT_PRESET_COLLECTION")
            .load(PresenterCache)?.let { presetCollection ->
                presenter.applyPresetCollection(presetCollection)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The presenter sees every result, including those with result code 3, before the
        // filtering below.
        presenter.onDialogResult(requestCode, resultCode)
        // Results with code 3 skip all handling below, including the overlay reset.
        if (resultCode != 3) {
            when (requestCode) {
                0 -> {
                    // BundleCompat reads the typed Parcelable in a way that works on all API
                    // levels. If the extra Bundle or the chosen item is missing,
                    // selectScheduleType is not called, but the overlay is still cleared.
                    data?.getBundleExtra("extra_args")?.let { args ->
                        BundleCompat.getParcelable(
                            args,
                            "selected_single_choice_item",
                            ThermostatScheduleChoiceItem::class.java
                        )?.let { dialogResult ->
                            presenter.selectScheduleType(dialogResult.programmingMode)
                        }
                    }

                    setBlockingOverlay(false)
                }
            }
        }
    }

    companion object {
        /**
         * The argument key must match the one createPresenter reads. For example, newInstance(12)
         * gives a presenter for thermostat 12.
         */
        fun newInstance(thermostatId: Int): ThermostatSchedulesFragment {
            val args = Bundle()
            args.putInt("EXTRA_SELECT_THERMOSTAT_ID", thermostatId)

            val fragment = ThermostatSchedulesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getTitleId(): Int = StringResources.menu_thermostats

    override fun isSwipeRefreshEnabled(): Boolean = false

    override fun isTransitionEnabled(): Boolean = true

    override fun isBackArrowShown(): Boolean = true

    /**
     * Returning true also clears filters as a side effect, every time this is queried.
     */
    override fun isHomeEnabled(): Boolean {
            clearFilters()
            return true
        }

    /**
     * Shows the custom settings and hides the smart ones, and sets the subtitle and status to the
     * basic-schedule texts. showEmptySchedules does the reverse.
     */
    override fun closeScreen() {
        binding.apply {
            scheduleSettingsView.isVisible = true
            smartScheduleSettings.isVisible = false
            customScheduleSettings.isVisible = true

            schedulesPageMainSubtext.text =
                resources.getString(StringResources.basic_schedule_description)
            smartScheduleMainSelectionRow.setStatusText(resources.getString(StringResources.basic))
        }
    }

    /**
     * Opens the presence status settings web page instead of changing anything on this screen.
     */
    override fun hideSchedules() {
        openFragment(
            EmberWebViewFragment.newScreenFragmentOfType(
                ScreenId.PRESENCE_STATE_SETTINGS,
                StringResources.status_settings,
                true
            ),
            true
        )
    }

    /**
     * Makes both the outer settings view and the smart section visible and hides the custom
     * section, with the smart description and status text.
     */
    override fun showEmptySchedules() {
        binding.apply {
            smartScheduleSettings.isVisible = true
            scheduleSettingsView.isVisible = true

            customScheduleSettings.isVisible = false
            schedulesPageMainSubtext.text =
                resources.getString(StringResources.smart_schedule_description)
            smartScheduleMainSelectionRow.setStatusText(resources.getString(StringResources.smart))
        }
    }

    /**
     * Hides the whole settings view and shows the "off" texts. The smart and custom section flags
     * are left as they were, so a later closeScreen or showEmptySchedules call sets them again.
     */
    override fun showSaveSuccess() {
        binding.apply {
            scheduleSettingsView.isVisible = false
            schedulesPageMainSubtext.text =
                resources.getString(StringResources.no_schedule_description)
            smartScheduleMainSelectionRow.setStatusText(resources.getString(StringResources.off))
        }
    }

    /**
     * Opens the schedule editor with the presentable's fields passed one by one, in the order that
     * newInstance expects.
     */
    override fun showSchedule(schedulePresentable: ThermostatSchedulePresentable) {
        openFragment(
                ThermostatEditSchedulesNewFragment.newInstance(
                    schedulePresentable.thermostatName,
                    schedulePresentable.thermostatId,
                    schedulePresentable.temperatureMode,
                    schedulePresentable.temperatureUnits,
                    schedulePresentable.setpointStepValue,
                    schedulePresentable.supportsCustomScheduleSetpoints
                ), true
        )
    }

    /**
     * Only enables touch feedback on the setpoint rows and the main selection row. The other rows
     * got theirs in onViewCreated.
     */
    override fun showLoadingIndicator() {
        binding.apply {
            addTouchFeedback(homeSetpointRow)
            addTouchFeedback(awaySetpointRow)
            addTouchFeedback(sleepSetpointRow)
            addTouchFeedback(smartScheduleMainSelectionRow)
        }
    }

    /**
     * Each subtext goes to the row of the same name. The setter order does not matter.
     */
    override fun setPresetSubtexts(
        homeSubtext: String,
        awaySubtext: String,
        sleepSubtext: String
    ) {
        binding.apply {
            homeSetpointRow.setSubtitleText(homeSubtext)
            sleepSetpointRow.setSubtitleText(sleepSubtext)
            awaySetpointRow.setSubtitleText(awaySubtext)
        }
    }

    /**
     * The device id is passed to the web view as a string and used as the audit history screen's
     * id. The analytics event is sent right after the screen is opened.
     */
    override fun selectDevice(deviceId: Int) {
        openFragment(
            EmberWebViewFragment.newScreenFragmentWithIdFlag(
                ScreenId.SMART_SCHEDULES_AUDIT_HISTORY,
                deviceId.toString(),
                StringResources.smart_schedules,
                true
            ), true
        )
        PendoAnalytics.trackLocationEvent(
            "Thermostat_Schedules",
            "Feature Screen",
            "Smart_Schedules_Activity_History"
        )
    }

}
