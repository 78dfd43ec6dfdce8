/*
 * Lists the account's systems for device controls and opens per-system details. The presenter is
 * built with a system group store delegate and a session manager. It supplies the systems and an
 * enabled set of Int ids through showSystems, which binds them to the recycler view.
 * showSystemDetails opens the details screen for one system, and showError falls back to the intro
 * screen. The info menu item and onStart forward events to the presenter and the host activity.
 */
package com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.fragment


import com.lorvirio.alarmmobile.presentation.fragment.addMenuItemDefaultVisible
import app.devicesettings.ui.DeviceControlsSystemAdapter
import android.view.Menu
import android.view.MenuInflater
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.databinding.DeviceControlsSettingsFragmentBinding
import com.lorvirio.alarmmobile.android.feature.devicecontrols.presenter.DeviceControlsSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.devicecontrols.presenter.DeviceControlsSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.view.DeviceControlsSettingsView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler
import app.events.model.IconIds
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ambient.data2.SessionManager2 as SessionManager
import app.ambient.data.SystemGroupStoreDelegate
import systems.SystemInfo
import com.lorvirio.alarmmobile.android.util.viewBinding

class DeviceControlsSettingsFragment :
    AlarmMvpFragment<LoginCommandHandler, DeviceControlsSettingsView, DeviceControlsSettingsPresenter>(
        LayoutIds.device_controls_settings_fragment
    ), DeviceControlsSettingsView {

    private val binding by viewBinding(DeviceControlsSettingsFragmentBinding::bind)

    override fun getTitleId(): Int {
        return StringResources.device_controls
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun showSystemDetails(systemInfo: SystemInfo) {
        // The SystemInfo is packed into the details fragment's arguments by its create().
        openFragment(DeviceControlsSettingsDetailsFragment.create(systemInfo), true)
    }

    override fun showError() {
        openFragment(DeviceControlIntroFragment.create(), true)
    }

    /**
     * Each call replaces the layout manager and builds a new adapter from the given systems, the
     * presenter and the enabled set, so earlier adapter state is dropped.
     */
    override fun showSystems(systems: List<SystemInfo>, enabledSystems: Set<Int>) {
        with(binding.systemRecyclerView) {
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = DeviceControlsSystemAdapter(systems, presenter, enabledSystems)
            // Adds the divider only once, even if showSystems runs again.
            if (itemDecorationCount == 0) {
                addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Tells the host activity that a settings screen has started, as the details screen also
        // does.
        activityHost.onSettingsScreenStarted()
    }

    companion object {
        fun create(): DeviceControlsSettingsFragment {
            return DeviceControlsSettingsFragment()
        }
    }

    /**
     * Returns the concrete presenter type, narrowing the declared DeviceControlsSettingsPresenter.
     * A new store delegate and session manager are created for each presenter.
     */
    override fun createPresenter(): DeviceControlsSettingsPresenterImpl {
        return DeviceControlsSettingsPresenterImpl(alarmApplication, SystemGroupStoreDelegate(), SessionManager())
    }

    override fun inflateMenu(menu: Menu, menuInflater: MenuInflater) {
        super.inflateMenu(menu, menuInflater)
        // Same info action as on the details screen: shown at order 0, and it forwards to
        // presenter.showDeviceControls.
        addMenuItemDefaultVisible(
            menu,
            order = 0,
            titleId = StringResources.device_controls_info_button_text,
            descriptionId = StringResources.accessibility_info_device_controls,
            iconId = IconIds.info,
            showAsAction = true
        ) {
            presenter.showDeviceControls()
        }
    }
}
