/*
 * Contract for any component that can supply an AlarmFragment.
 */
package app.navigation

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

interface AlarmFragmentProvider {
    fun getAlarmFragment(): AlarmFragment
}
