/*
 * Builds onboarding analytics data from one XML element's attributes: parseElement creates an
 * empty object and parseFields fills it.
 */
package app.analytics.parsing

import com.lorvirio.alarmmobile.android.feature.analytics.businessobject.AnalyticsOnboardingData
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class AnalyticsOnboardingParser : AttributeParser<AnalyticsOnboardingData>() {

    override fun parseElement(parser: XmlPullParser?): AnalyticsOnboardingData {
        val data = AnalyticsOnboardingData()
        parseFields(data, parser)
        return data
    }

    /**
     * Each attribute read supplies a default as its third argument, empty string for both labels
     * and false for shouldShowPrivacyScreen, which each field takes when the attribute is absent.
     */
    protected fun parseFields(analyticsOnboardingData: AnalyticsOnboardingData, parser: XmlPullParser?) {
        analyticsOnboardingData.privacyScreenLabel = getString(parser, "psl", "")
        analyticsOnboardingData.privacyButtonLabel = getString(parser, "pbl", "")
        analyticsOnboardingData.shouldShowPrivacyScreen = getBoolean(parser, "ssps", false)
    }
}
