/*
 * Declares PriteRa as a named analytics feature.
 */
package panic

import app.analytics2.FeatureName

object PriteRa : FeatureName("PriteRa")
