package app.attachment

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * This default applies when no value is provided above in the composition. Its entry id is null.
 */
val LocalChatConfig: ProvidableCompositionLocal<EntryFocusState> = compositionLocalOf { createDefaultConfig() }

private fun createDefaultConfig(): EntryFocusState {
    return EntryFocusState(
        entryId = null
    )
}
