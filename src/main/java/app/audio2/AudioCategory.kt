/*
 * Defines the shared analytics feature name "Audio".
 */
package app.audio2

import app.analytics2.FeatureName

object AudioCategory : FeatureName("Audio")
