/*
 * Supplies the Fragment for each of four screens: home, history, settings and profile.
 */
package ui.sheet

import androidx.fragment.app.Fragment

interface FragmentProvider {
    fun getHomeFragment(): Fragment
    fun getHistoryFragment(): Fragment
    fun getSettingsFragment(): Fragment
    fun getProfileFragment(): Fragment
}
