/*
 * Feature flag object that defaults to true and exposes its display title and key string through
 * two non-override methods.
 */
package app.pelrerel.flags

import androidx.compose.runtime.internal.StabilityInferred
import featureflag.FeatureFlag

@StabilityInferred(parameters = 0)
object ShowPelreRelWidgetFlag : FeatureFlag() {
    override fun defaultValue(): Boolean = true

    fun getTitle(): String = "Show Safety Button Widget"

    fun getKey(): String = "SHOW_SAFETY_BUTTON_WIDGETS"
}
