/*
 * Singleton FeatureFlag whose only override makes defaultValue return true.
 */
package app.defaults

import featureflag.FeatureFlag

/** Default: true. */
object DefaultTrueFlag : FeatureFlag() {
    override fun defaultValue(): Boolean = true
}
