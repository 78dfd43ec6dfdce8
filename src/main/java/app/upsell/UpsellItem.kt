/*
 * A single shared FeatureName instance built with the name "Upsell".
 */
package app.upsell

import app.analytics2.FeatureName

object UpsellItem : FeatureName("Upsell")
