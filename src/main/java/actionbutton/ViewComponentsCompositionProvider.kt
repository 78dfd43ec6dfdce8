/*
 * Supplies ChatViewComponents to the composition tree: readers of ViewComponentsLocal get the
 * nearest provided value, or the default set when none is provided.
 */
package actionbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider
import app.messaging.ui.ChatViewComponents

/**
 * compositionLocalOf tracks reads, so changing the provided value recomposes only the composables
 * that read it.
 */
val ViewComponentsLocal: ProvidableCompositionLocal<ChatViewComponents> = compositionLocalOf {
    ChatViewComponents.defaultViewComponents
}

@Composable
fun ViewComponentsCompositionProvider(
    viewComponents: ChatViewComponents,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        ViewComponentsLocal provides viewComponents,
        content = content
    )
}
