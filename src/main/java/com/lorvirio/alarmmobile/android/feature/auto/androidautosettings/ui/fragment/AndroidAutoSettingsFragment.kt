/*
 * Shows the car settings screen, where items are toggled and reordered through the view model, and
 * adds a save button to the menu. Tapping save stores the selection, broadcasts a devices-changed
 * intent within the app's own package and then navigates back.
 */
package com.lorvirio.alarmmobile.android.feature.auto.androidautosettings.ui.fragment

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvvmFragment
import app.events.model.IconIds
import app.resources2.StringResources
import autosettings.view.AndroidAutoSettingsScreen
import app.settingsmodel.SettingsUiState
import app.autosettings.mvvm.AndroidAutoSettingsViewModel

class AndroidAutoSettingsFragment : AlarmMvvmFragment<AndroidAutoSettingsViewModel, SettingsUiState, Unit>(){
    override val viewModel: AndroidAutoSettingsViewModel by viewModels { AndroidAutoSettingsViewModel.viewModelFactory }

    override fun getTitleId(): Int = StringResources.android_auto_settings_title

    override fun isTransitionEnabled(): Boolean = true

    override fun isBackArrowShown(): Boolean = true

    private var saveMenuItem: MenuItem? = null

    override fun showUiEvent(uiEvent: Unit) {
        // No-op
    }

    /**
     * A new lambda is built on each access. It forwards item toggle and drag events to the view
     * model's toggleItem and moveItem and renders whatever uiState it receives.
     */
    override val composableContent: @Composable (SettingsUiState) -> Unit get() {
        return { uiState ->
            AndroidAutoSettingsScreen(
                uiState = uiState,
                onItemAddedOrRemoved = viewModel::toggleItem,
                onItemDragged = viewModel::moveItem,
            )
            Unit
        }
    }

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        val save = StringResources.save
        // The button is placed at menu position 1 and calls notifyDevicesChanged when tapped. The
        // clicked view is passed along but never read.
        saveMenuItem = initializeMenuGlyphButton(menu, 1, save, save, IconIds.check, 2) { view ->
            notifyDevicesChanged(view)
        }
    }

    // Saves the selection, tells the app that the device list changed and leaves the screen
    private fun notifyDevicesChanged(v: View?) {
        viewModel.saveSelections()
        val intent = Intent("com.lorvirio.alarmmobile.android.DEVICES_CHANGED")
        // setPackage limits delivery to receivers inside this app. If the fragment has no context,
        // the broadcast is skipped, but the save above and goBack still run.
        context?.sendBroadcast(intent.setPackage(context?.packageName))
        goBack()
    }

    companion object {
        fun newInstance() = AndroidAutoSettingsFragment()
    }
}
