/*
 * Declares the menu as an analytics feature named "Menu".
 */
package menu

import app.analytics2.FeatureName

object MenuDestination : FeatureName("Menu")
