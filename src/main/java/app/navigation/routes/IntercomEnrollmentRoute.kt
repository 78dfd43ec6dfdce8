/*
 * Navigation route that pushes the intercom enrollment notifications fragment, always passing
 * false to its newInstance factory.
 */
package app.navigation.routes

import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.fragment.IntercomEnrollmentNotificationsFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class IntercomEnrollmentRoute : FragmentNavigationAction() {
    override fun getFragmentToPush(): AlarmFragment {
        return IntercomEnrollmentNotificationsFragment.newInstance(false)
    }
}
