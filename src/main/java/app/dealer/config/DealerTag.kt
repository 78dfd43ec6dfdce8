/*
 * Declares the analytics feature name "MyDealer" as one shared FeatureName singleton.
 */
package app.dealer.config

import app.analytics2.FeatureName

object DealerTag : FeatureName("MyDealer")
