/*
 * Bundles seven display texts for silencing alerts, pausing them and showing warning dates, so
 * they travel as one value.
 */
package app.alerts

data class CardSWAStrings(
    val silenceAlert: String,
    val alertSilenced: String,
    val alertsSilencedUntil: String,
    val pauseAlerts4Hours: String,
    val alertsPausedUntil: String,
    val warningIssuedOn: String,
    val warningUntil: String

)
