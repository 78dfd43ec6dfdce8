package referralui

import app.navigation2.NavigationEvent

/**
 * The referral card's events; the card layout turns them into screens.
 */
sealed class ReferralUiEvent : NavigationEvent {

    /** The card's content was tapped: the card opens its referral screen. */
    object ShowReferralFragment : ReferralUiEvent()
}
