/*
 * Builds a markdown color set from Material 3 theme colors, and the caller can override any of
 * them.
 */
package markdown.m3.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.mikepenz.markdown.model.DefaultMarkdownColors as d_2
import com.mikepenz.markdown.model.MarkdownColors as p

/**
 * Arguments go to DefaultMarkdownColors by position, with Color.Unspecified in the three slots
 * after text and the one before tableBackground. By default the code background is onBackground at
 * 10% alpha and the table at 2%, and inline code reuses codeBackground.
 */
@Composable
fun markdownColor(text: Color = MaterialTheme.colorScheme.onBackground,
                  codeBackground: Color = MaterialTheme.colorScheme.onBackground.copy(0.1f),
                  inlineCodeBackground: Color = codeBackground,
                  outline: Color = MaterialTheme.colorScheme.outlineVariant,
                         tableBackground: Color = MaterialTheme.colorScheme.onBackground.copy(0.02f)): p = d_2(
    text,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    codeBackground,
    inlineCodeBackground,
    outline,
    Color.Unspecified,
    tableBackground,
)
