/*
 * A singleton FeatureName built with the name string GlobalPresence.
 */
package app.presence

import app.analytics2.FeatureName

internal object GlobalPresenceDestination : FeatureName("GlobalPresence")
