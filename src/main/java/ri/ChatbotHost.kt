package ri

import com.lorvirio.alarmmobile.android.feature.auth.applinks.AppLinkPage as NavLinkPage

/** The activity that holds the chatbot screen: it opens the app's pages that answers link. */
interface ChatbotHost {
    fun openNavLinkPage(navLinkPageEnum: NavLinkPage)

    fun hideProgress()
}
