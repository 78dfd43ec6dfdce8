/*
 * Shows a screen where the user picks sensors to bypass and can also arm the system, acting as the
 * view for a presenter that holds the logic. newInstance packs the launch values into the argument
 * bundle under string keys, and createPresenter reads the same keys into BypassSensorsParams, so
 * the keys in the two methods must stay in step. The options menu supplies the bypass and arm
 * buttons, whose clicks go to the presenter. The presenter then drives the screen through the show
 * and hide callbacks, which touch the lateinit menu items and so need inflateMenu to have run
 * first.
 */
package com.lorvirio.alarmmobile.android.feature.security.bypasssensors

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

import androidx.core.os.BundleCompat

import app.dashboard.items.SensorDashboardItem
import databinding.BypassSensorsFragmentBinding
import security.display.ArmingStateHelper
import app.events.model.IconIds
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import arming.ArmingState
import app.norreza.BypassSensorsParams
import app.norreza.NorreZaService
import app.ambient.data2.SessionManager2 as SessionManager
import app.ambient.data.SystemGroupStoreDelegate
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.util.viewBinding

class BypassSensorsFragment : AlarmMvpFragment<NorreZaService, BypassSensorsView, BypassSensorsPresenter>(
    LayoutIds.bypass_sensors_fragment
), BypassSensorsView {
    companion object {
        @JvmStatic
        fun newInstance(
            justBypass: Boolean,
            armingState: ArmingState,
            listOfSensors: ArrayList<SensorStatusItem>,
            listOfPartitions: ArrayList<ArmingStateItem>,
            armingOptions: IntArray
        ): BypassSensorsFragment {
            val fragment = BypassSensorsFragment()
            val bundle = Bundle()
            bundle.putBoolean("JUST_BYPASS", justBypass)
            // Only a stay flag is stored. Every other state, including UNKNOWN, reads back as not
            // arm stay.
            bundle.putBoolean("IS_ARM_STAY", armingState == ArmingState.ARM_STAY)
            bundle.putParcelableArrayList("SENSORS", listOfSensors)
            bundle.putParcelableArrayList("PARTITIONS", listOfPartitions)
            // The options travel as a raw int array, and createPresenter turns a missing array
            // into an empty one.
            bundle.putIntArray("ARMING_OPTIONS", armingOptions)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newBypassInstance(
            justBypass: Boolean,
            listOfSensors: ArrayList<SensorStatusItem>,
            listOfPartitions: ArrayList<ArmingStateItem>
        ): BypassSensorsFragment {
            // For a bypass-only launch, UNKNOWN stores IS_ARM_STAY as false and the options array
            // is empty.
            return newInstance(
                justBypass = justBypass,
                armingState = ArmingState.UNKNOWN,
                listOfSensors = listOfSensors,
                listOfPartitions = listOfPartitions,
                armingOptions = IntArray(size = 0)
            )
        }

        /**
         * Forwards a menu click to the given fragment's presenter.
         */
        private fun onBypassClicked(fragment: BypassSensorsFragment, view: View) {
            fragment.presenter.bypassSensors()
        }

        private fun onArmClicked(fragment: BypassSensorsFragment, view: View) {
            fragment.presenter.armSystem()
        }
    }

    private val bypassSensorsBinding by viewBinding(BypassSensorsFragmentBinding::bind)
    private lateinit var bypassButton: MenuItem
    private lateinit var armButton: MenuItem

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        super.inflateMenu(menu, inflater)
        // Kept in bypassButton so the visibility callbacks can toggle it later. Its click goes
        // through onBypassClicked.
        bypassButton = initializeMenuGlyphButton(
            menu,
            Menu.FIRST,
            StringResources.bypass_sensors_text,
            StringResources.bypass_sensors_text,
            IconIds.check,
            false,
            { onBypassClicked(this, it) }
        )
        armButton = addStringMenuItem(menu, Menu.NONE, StringResources.bypass_arm_text)
        // The listener is attached to the item's action view, so if actionView is null no arm
        // click is wired.
        armButton.actionView?.setOnClickListener { onArmClicked(this, it) }
        // Runs only after both lateinit buttons are assigned, so any visibility callbacks the
        // presenter makes in response find them initialised.
        presenter.onMenuCreated()
    }

    override fun createPresenter(): BypassSensorsPresenterImpl? {
        // Returns null when there are no arguments. Otherwise missing lists or options fall back
        // to empty and missing booleans read as false.
        return arguments?.let { securitySensorUnicornArgs ->
            BypassSensorsPresenterImpl(
                BypassSensorsParams(
                    alarmApplication,
                    SystemGroupStoreDelegate(),
                    SessionManager(),
                    securitySensorUnicornArgs.getBoolean("JUST_BYPASS"),
                    securitySensorUnicornArgs.getBoolean("IS_ARM_STAY"),
                    BundleCompat.getParcelableArrayList(
                        securitySensorUnicornArgs,
                        "SENSORS",
                        SensorStatusItem::class.java
                    ) ?: arrayListOf(),
                    BundleCompat.getParcelableArrayList(
                        securitySensorUnicornArgs,
                        "PARTITIONS",
                        ArmingStateItem::class.java
                    ) ?: arrayListOf(),
                    securitySensorUnicornArgs.getIntArray("ARMING_OPTIONS") ?: intArrayOf()
                )
            )
        }
    }

    override fun getTitleId(): Int = StringResources.bypass_sensors_text

    override fun showSensors(
        sensorStatusItems: List<SensorDashboardItem>, armingStateItems: List<ArmingStateItem>
    ) {
        // Partition items are converted to partition infos through ArmingStateHelper, and the
        // presenter is passed in to handle sensor row clicks.
        bypassSensorsBinding.sensorStatus.setSensorsUI(
            sensorStatusItems,
            with(ArmingStateHelper) { armingStateItems.toPartitionInfos() },
            presenter
        )
    }

    override fun showSensorSelected(clickedSensor: SensorDashboardItem?) {
        // Mirrors the clicked sensor's checked state in the sensor list. A null sensor is passed
        // through unchanged.
        bypassSensorsBinding.sensorStatus.syncCheckedState(clickedSensor)
    }

    private fun setBypassButtonVisible(visible: Boolean) {
        bypassButton.isVisible = visible
    }

    override fun showArmedAway() {
        // Chooses the text from the cached system-list response. When isListResponseValid returns
        // true, the sensor-arm wording is used; otherwise the arm-away wording is used.
        val words = ArmingStateHelper.isListResponseValid(
            getCachedResponse(GetSecuritySystemListResponse::class.java)
        ).let { allBypassable ->
            if (allBypassable) StringResources.bypass_sensor_arm_text
            else StringResources.bypass_arm_away_text
        }
        // Hashtag words are tinted with the theme's armed-away colour.
        bypassSensorsBinding.mainInstructions.text = StringUtils.colorHashtags(
            getString(words), getThemeColor(ColorResources.system_armed_away)
        )
    }

    override fun showArmedStay() {
        // Same hashtag tinting as armed away, but with the stay wording and the armed-stay colour.
        bypassSensorsBinding.mainInstructions.text = StringUtils.colorHashtags(
            getString(StringResources.bypass_arm_stay_text), getThemeColor(ColorResources.system_armed_stay)
        )
    }

    override fun showDisarmed() {
        // Plain text with no hashtag colouring.
        bypassSensorsBinding.mainInstructions.setText(StringResources.bypass_only_text)
    }

    override fun showUnavailable() {
        // Uses the non-loading layout: the arm button is shown and the bypass button is hidden.
        updateButtonVisibility(loading = false)
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun isCompactLayout(): Boolean = false

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun showRequestComplete() {
        showResource(StringResources.bypassing_sensors_command_success)
        // Filters are cleared only after the success message has been shown.
        clearFilters()
    }

    override fun showSaveButton() {
        setBypassButtonVisible(visible = true)
    }

    override fun hideSaveButton() {
        setBypassButtonVisible(visible = false)
    }

    override fun showLoadingState() {
        updateButtonVisibility(loading = true)
    }

    // The bypass and arm buttons are always shown mutually exclusively.
    private fun updateButtonVisibility(loading: Boolean) = with(armButton) {
        // With loading true the bypass button is shown and the arm button hidden; with loading
        // false it is the reverse. For example, showLoadingState leaves only bypass visible.
        bypassButton.isVisible = loading
        isVisible = !loading
    }

}
