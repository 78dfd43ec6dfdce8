package app.ui.markdown

import com.mikepenz.markdown.compose.components.MarkdownComponents
import com.mikepenz.markdown.compose.components.markdownComponents

// Only the paragraph and table components are given; the others are the renderer's defaults.
fun buildDefaultSample(): MarkdownComponents = markdownComponents(
    paragraph = app.ui.markdown.MarkdownComponents.lambda1,
    table = app.ui.markdown.MarkdownComponents.lambda2,
)

/**
 * Every component is the renderer's default except the line end (lambda3) and the paragraph (lambda1).
 */
fun buildFullSample(): MarkdownComponents {
    return markdownComponents(
        eol = app.ui.markdown.MarkdownComponents.lambda3,
        paragraph = app.ui.markdown.MarkdownComponents.lambda1,
    )
}
