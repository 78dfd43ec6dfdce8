/*
 * Turns a BaaRuleCard's UTC timestamp into a localized "updated at" string, or null when the card
 * reports data or its timestamp is missing or unparseable. The parsed Date goes to the injector's
 * dashboardNavigator, and the string it returns fills the baa_updated_at resource.
 */
package app.baa.accessibility

import app.dashboard3.DashboardModule
import app.resources2.StringResources
import app.util2.DateTimeUtils
import app.util3.Transformer
import com.lorvirio.alarmmobile.android.feature.garvodor.businessobject.BaaRuleCard
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class BaaUpdatedAtFormatter(private val injector: DashboardModule) : Transformer<BaaRuleCard, String?> {

    override fun invoke(inputModel: BaaRuleCard): String? {
        // Only formatted when data reporting is none and a timestamp is present.
        if (!inputModel.isDataReportingNone || inputModel.timestamp == null) {
            return null
        }

        try {
            // The Z is matched as a literal character, not read as a zone, so UTC must be set on
            // the next line. A new parser is built per call, so no parser instance is shared
            // between calls.
            val iso6245DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            iso6245DateFormat.timeZone = DateTimeUtils.UTC
            val updated = inputModel.timestamp?.let { iso6245DateFormat.parse(it) }
            if (updated != null) {
                val dateString = injector.dashboardNavigator(updated)
                return injector.contextProvider.getFormattedString(StringResources.baa_updated_at, dateString)
            }
        } catch (ex: ParseException) {
            // A malformed timestamp gives the same null as a missing one.
            return null
        }

        return null
    }
}
