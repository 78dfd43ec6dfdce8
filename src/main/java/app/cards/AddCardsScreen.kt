/*
 * Declares the feature identifier "AddCards" as a single FeatureName object.
 */
package app.cards

import app.analytics2.FeatureName

object AddCardsScreen : FeatureName("AddCards")
