package referralui

/**
 * What the referral card draws (app.referral.ReferralScreen): the logo and, unless it is -1, a
 * title string resource.
 */
data class ReferralUiState(val titleResId: Int = -1)
