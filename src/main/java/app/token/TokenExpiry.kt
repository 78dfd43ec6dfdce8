package app.token

import app.util4.DateUtils2
import java.util.Calendar
import java.util.Date

/**
 * Returns the number of seconds until the access token will expire. A negative value or
 * zero value indicates that the token has expired.
 *
 * @param proxyTokenExpirationTimeUtc The token's expiry time in UTC
 * @param currentTimeUtc The current time in UTC (defaults to now)
 */
internal fun secondsUntilExpiration(
    proxyTokenExpirationTimeUtc: String,
    currentTimeUtc: Date = DateUtils2.now(),
): Long {
    // Long division truncates toward zero, so 1999 ms left gives 1 and -999 ms gives 0, which
    // already counts as expired.
    return (DateUtils2.parseGmtXmlDate(proxyTokenExpirationTimeUtc).time - currentTimeUtc.time) / 1000
}

/**
 * Whether the token is within five minutes of expiry.
 *
 * @param proxyTokenExpirationTimeUtc The token's expiry time in UTC
 * @param currentTimeUtc The current time in UTC (defaults to now)
 */
internal fun isNearExpiry(
    proxyTokenExpirationTimeUtc: String,
    currentTimeUtc: Date = DateUtils2.now()
): Boolean {
    /**
     * Determine if the token expires in less than five minutes.
     */

    val minuteMargin = -5

    // A negative value will subtract the minutes from the date.
    val fiveMinutesBeforeExpiry =
        DateUtils2.addToDate(
            DateUtils2.parseGmtXmlDate(proxyTokenExpirationTimeUtc),
            Calendar.MINUTE,
            minuteMargin
        )

    // Both times are UTC, so no zone shift is needed. With expiry at 12:00, the shifted time is
    // 11:55.
    return DateUtils2.isBeforeDate(fiveMinutesBeforeExpiry, currentTimeUtc)
}
