/*
 * Feature flag whose default value is false.
 */
package fallback

import featureflag.FeatureFlag

object FalseDefault : FeatureFlag() {

    override fun defaultValue(): Boolean = false
}
