/*
 * Navigation route that pushes a newly constructed ShortcutsFragment, using its no-argument
 * constructor with no conditional behavior.
 */
package app.navigation.routes

import com.lorvirio.alarmmobile.android.feature.launchershortcuts.fragment.ShortcutsFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class ShortcutsRoute : FragmentNavigationAction() {

    override fun getFragmentToPush(): AlarmFragment {
        return ShortcutsFragment()
    }
}
