package kbmessage

import com.lorvirio.alarmmobile.android.feature.auth.applinks.AppLinkPage as NavLinkPage

/**
 * One answer of a knowledge base message: its text, the app page that it links (UNKNOWN for none) and
 * the article that it was taken from.
 */
class KbMessageItem(
    val text: KbResponseText,
    val navLinkPage: NavLinkPage,
    val sourceTitle: String,
    val sourceUrl: String
)

/** An answer's text and the interaction id that its feedback names. */
data class KbResponseText(val text: String, val interactionId: String)
