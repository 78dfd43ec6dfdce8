/*
 * Declares a feature flag object with a key and keeps FeatureFlag's default value.
 */
package app.flags

import androidx.compose.runtime.internal.StabilityInferred
import featureflag.FeatureFlag

@StabilityInferred(parameters = 0)
object EscalatedEventsMockFlag : FeatureFlag() {
    val title: String = ""
    val key: String = "ESCALATED_EVENTS_USE_MOCK_DATA"
}
