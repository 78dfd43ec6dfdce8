/*
 * Carries nine texts for silencing, pausing and re-enabling alerts, plus issue-date and time-range
 * labels; as a data class, two sets are equal only when every text matches.
 */
package app.alerts

data class SWAFragmentStrings(
    val alertsSilencedUntil: String,
    val alertsPausedUntil: String,
    val pauseAlertsFourHours: String,
    val fennoRaFourHours: String,
    val silenceAlert: String,
    val enableAlerts: String,
    val issuedOn: String,
    val alertStartToEnd: String,
    val alertSilenced: String
)
