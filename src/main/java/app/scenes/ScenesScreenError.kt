/*
 * Feature flag that is off by default and carries a fallback message and an error code for scenes
 * screen response errors.
 */
package app.scenes

import featureflag.FeatureFlag

object ScenesScreenError : FeatureFlag() {
    val fallbackMessage: String = "Scenes Screen Response Error"
    override fun defaultValue(): Boolean = false
    val fallbackErrorCode: String = "SCENES_SCREEN_ERROR"
}
