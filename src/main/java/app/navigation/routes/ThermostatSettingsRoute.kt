/*
 * Navigation route that pushes the settings fragment for one thermostat, passing the thermostat id
 * from the constructor to its newInstance factory.
 */
package app.navigation.routes

import com.lorvirio.alarmmobile.android.feature.thermostat.ui.fragment.ThermostatSettingsFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class ThermostatSettingsRoute(private val thermostatId: Int) : FragmentNavigationAction() {

    public override fun getFragmentToPush(): AlarmFragment {
        return ThermostatSettingsFragment.newInstance(thermostatId)
    }
}
