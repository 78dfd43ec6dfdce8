package app.businesshour

import app.analytics2.FeatureName

/**
 * The business hour card's feature name, which its metrics are reported under.
 */
object BusinessHourType : FeatureName("BusinessHour")
