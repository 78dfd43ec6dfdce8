/*
 * Navigation route whose fragment to push is a newly constructed AppearanceSettingsFragment,
 * created directly rather than through a factory method.
 */
package app.navigation.routes

import com.lorvirio.alarmmobile.android.feature.appearancesettings.view.AppearanceSettingsFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class AppearanceSettingsRoute : FragmentNavigationAction() {
    override fun getFragmentToPush(): AlarmFragment {
        return AppearanceSettingsFragment()
    }
}
