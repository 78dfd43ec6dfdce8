package ai.nami.sdk.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The epoch milliseconds of a date as the Nami API writes it ([API_DATE_FORMAT], UTC), such as a
 * device's createdAt; a date that does not parse counts as 0.
 */
fun dateToLong(date: String): Long {
    val format = SimpleDateFormat(API_DATE_FORMAT, Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        format.parse(date)?.time ?: 0L
    } catch (e: ParseException) {
        0L
    }
}

/**
 * A device URN in the form that local discovery advertises it: the devices' URNs are compared with
 * the text that NSD services carry, lowercased (as the Thread network lookup reads them), when
 * [lowercase] is set.
 */
fun formatDeviceUrn(urn: String, lowercase: Boolean): String =
    if (lowercase) urn.lowercase(Locale.ROOT) else urn
