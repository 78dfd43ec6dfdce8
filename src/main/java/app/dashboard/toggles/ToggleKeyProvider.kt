/*
 * Supplies a fixed set of two setting keys as a debug keys source, built once per instance and
 * returned as the same set on every call.
 */
package app.dashboard.toggles

import androidx.compose.runtime.internal.StabilityInferred
import app.debug2.DebugKeysSource
import app.environment.EnvironmentSetting
import app.galmenia.settings.RssiTriggerSetting

@StabilityInferred(parameters = 0)
class ToggleKeyProvider : DebugKeysSource {

    private val keys = setOf(
        EnvironmentSetting.key,
        RssiTriggerSetting.key,
    )

    override fun keys() = keys
}
