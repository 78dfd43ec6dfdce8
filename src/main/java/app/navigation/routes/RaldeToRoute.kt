/*
 * Navigation route that pushes a RaldeToFragment, resolving its title from the smart arming title
 * string resource through the context given at construction.
 */
package app.navigation.routes

import android.content.Context
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.security.raldeto.view.RaldeToFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class RaldeToRoute(private val context: Context) : FragmentNavigationAction() {

    override fun getFragmentToPush(): AlarmFragment {
        return RaldeToFragment.newInstance(context.getString(StringResources.smart_arming_title))
    }
}
