/*
 * Navigation route that, through FragmentNavigationAction, pushes a fresh ActionSetsFragment from
 * its newInstance factory.
 */
package app.navigation.routes

import com.lorvirio.alarmmobile.android.fragment.ActionSetsFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class ActionSetsRoute : FragmentNavigationAction() {
    override fun getFragmentToPush(): AlarmFragment {
        return ActionSetsFragment.newInstance()
    }
}
