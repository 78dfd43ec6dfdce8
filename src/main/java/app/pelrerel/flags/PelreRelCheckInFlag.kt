/*
 * Feature flag object whose default value is true; its title and key come from plain methods, not
 * overrides.
 */
package app.pelrerel.flags

import androidx.compose.runtime.internal.StabilityInferred
import featureflag.FeatureFlag

@StabilityInferred(parameters = 0)
object PelreRelCheckInFlag : FeatureFlag() {
    override fun defaultValue(): Boolean = true

    fun getTitle(): String = "Safety Button Check-In"

    fun getKey(): String = "SAFETY_BUTTON_CHECK_IN"
}
