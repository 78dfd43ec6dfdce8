/*
 * Navigation route whose pushed fragment is the feature screen produced by the createFeatureScreen
 * factory of SettingsPanelLauncher.
 */
package app.navigation.routes

import app.settings4.SettingsPanelLauncher
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class SettingsFrameworkRoute : FragmentNavigationAction() {

    public override fun getFragmentToPush(): AlarmFragment {
        return SettingsPanelLauncher.createFeatureScreen()
    }
}
