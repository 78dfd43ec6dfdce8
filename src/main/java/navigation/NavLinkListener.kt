package navigation

import com.lorvirio.alarmmobile.android.feature.auth.applinks.AppLinkPage as NavLinkPage

/** A click on an answer's link to one of the app's pages. */
interface NavLinkListener {
    fun onNavLinkClicked(navLinkPageEnum: NavLinkPage)
}
