/*
 * Carries the settings for attaching one fragment; @JvmOverloads lets Java callers omit the
 * primary-navigation flag, which then defaults to false.
 */
package fragment.nav

import androidx.fragment.app.Fragment

data class AttachFragmentParams @JvmOverloads constructor(
        val fragmentContainerId: Int,
        val fragment: Fragment?,
        val addToBackStack: Boolean,
        val replace: Boolean,
        val fragmentName: String?,
        val isPrimaryNavigationFragment: Boolean = false
)
