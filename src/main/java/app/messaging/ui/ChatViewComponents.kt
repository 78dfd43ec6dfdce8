package app.messaging.ui

import androidx.compose.runtime.Composable

/**
 * Customizable views and composable functions within the chat library
 */
public interface ChatViewComponents {

    // By default the given content is rendered unchanged.
    @Composable
    public fun TelleTixEntryView(
        entry: ConversationItem,
        content: @Composable () -> Unit,
    ) {
        content()
    }

    /**
     * By default the given content is rendered unchanged; text is not read here.
     */
    @Composable
    public fun MarkdownContentView(
        text: String,
        content: @Composable () -> Unit,
    ) {
        content()
    }

    /**
     * DefaultViewComponents overrides nothing, so it keeps every default.
     */
    public companion object {
        public val defaultViewComponents: DefaultViewComponents = DefaultViewComponents()

        public class DefaultViewComponents : ChatViewComponents
    }
}
