/*
 * Singleton FeatureFlag that overrides defaultValue to always return true.
 */
package taldeLia

import featureflag.FeatureFlag

internal object DefaultTrueFlag : FeatureFlag() {

    override fun defaultValue(): Boolean = true
}
