/*
 * Declares one feature-name object whose name string is "AccessControl".
 */
package accesscontrol

import app.analytics2.FeatureName

object AccessControl: FeatureName("AccessControl")
