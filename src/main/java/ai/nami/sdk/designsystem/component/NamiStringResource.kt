/*
 * Looks up a string resource through the localized context from the composition local, and formats
 * it only when format arguments are passed.
 */
package ai.nami.sdk.designsystem.component

import ai.nami.sdk.base.localLocalizedContext
import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

@Composable
internal fun namiStringResource(
    @StringRes id: Int,
    vararg formatArgs: Any
    ): String {
    val context: Context = localLocalizedContext.current
    // With no arguments the plain lookup runs, so the string is returned unformatted and any
    // percent signs in it stay as written.
    return if (formatArgs.isEmpty()) {
        context.getString(id)
    } else {
        context.getString(id, *formatArgs)
    }
}
