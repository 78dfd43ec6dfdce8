package com.lorvirio.alarmmobile.android.feature.video.common.stream

import com.lorvirio.alarmmobile.core.util.BaseDateUtils
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import java.util.Calendar
import java.util.Date

/**
 * Calculates the number of seconds between now and the proxy token being expired.
 */
fun getTokenDurationSeconds(
    proxyTokenExpirationTimeUtc: String,
    currentTimeUtc: Date = BaseDateUtils.getCurrentTimeUtc()
): Long {
    val refreshTime = BaseStringUtils.parseGmtXmlDate(proxyTokenExpirationTimeUtc)
    // Integer division truncates toward zero: 90.9 s left gives 90, and an already expired token
    // gives a negative count.
    return (refreshTime.time - currentTimeUtc.time) / 1000
}

/**
 * Indicates whether a new stream proxy token should be fetched. Determined by comparing the time now
 * to the token expiration, buffered by 5 minutes.
 */
fun shouldRefreshStreamProxyToken(
    proxyTokenExpirationTimeUtc: String,
    currentTimeUtc: Date = BaseDateUtils.getCurrentTimeUtc()
): Boolean {
    val refreshTime = BaseStringUtils.parseGmtXmlDate(proxyTokenExpirationTimeUtc)
    // With the 5 minute buffer, a token expiring at 12:10:00 is refreshed once the current time
    // passes 12:05:00.
    val bufferedRefreshTime =
        BaseDateUtils.addDate(refreshTime, Calendar.MINUTE, -5)
    val shouldRefresh = BaseDateUtils.isDateABeforeDateB(bufferedRefreshTime, currentTimeUtc)
    return shouldRefresh
}
