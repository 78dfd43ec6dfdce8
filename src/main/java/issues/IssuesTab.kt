/*
 * Analytics feature name object for the Issues tab.
 */
package issues

import app.analytics2.FeatureName

object IssuesTab : FeatureName("Issues")
