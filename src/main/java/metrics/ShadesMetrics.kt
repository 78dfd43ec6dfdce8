package metrics

import app.analytics2.FeatureName

/**
 * The shades card's feature name, whose metric id it reports its loading under.
 */
object ShadesMetrics : FeatureName("Shades")
