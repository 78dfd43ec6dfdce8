/*
 * Navigation route that pushes a CytaFenFragment created by its newInstance factory, with no
 * arguments or conditional behavior.
 */
package app.navigation.routes

import com.lorvirio.alarmmobile.android.feature.notifications.ui.view.CytaFenFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class CytaFenRoute : FragmentNavigationAction() {

    override fun getFragmentToPush(): AlarmFragment {
        return CytaFenFragment.newInstance()
    }
}
