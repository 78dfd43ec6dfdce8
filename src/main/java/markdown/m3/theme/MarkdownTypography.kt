package markdown.m3.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.mikepenz.markdown.model.DefaultMarkdownTypography as h
import com.mikepenz.markdown.model.MarkdownTypography as z

/**
 * from [androidx.compose.material3.Typography]
 * @return [h] with custom markdown elements
 */
@Composable
fun markdownTypography(displayLarge: TextStyle = MaterialTheme.typography.displayLarge,
                       displayMedium: TextStyle = MaterialTheme.typography.displayMedium,
                       displaySmall: TextStyle = MaterialTheme.typography.displaySmall,
                       headlineMedium: TextStyle = MaterialTheme.typography.headlineMedium,
                       headlineSmall: TextStyle = MaterialTheme.typography.headlineSmall,
                       titleLarge: TextStyle = MaterialTheme.typography.titleLarge,
                       bodyLarge: TextStyle = MaterialTheme.typography.bodyLarge,
                       code: TextStyle = MaterialTheme.typography.bodyMedium.copy(fontFamily = FontFamily.Monospace),
                       inlineCode: TextStyle = bodyLarge.copy(fontFamily = FontFamily.Monospace),
                       italic: TextStyle = MaterialTheme.typography.bodyMedium + SpanStyle(fontStyle = FontStyle.Italic),
                       quote: TextStyle = MaterialTheme.typography.bodyLarge,
                       paragraph: TextStyle = MaterialTheme.typography.bodyLarge,
                       ordered: TextStyle = MaterialTheme.typography.bodyLarge,
                       bullet: TextStyle = MaterialTheme.typography.bodyLarge,
                       link: TextStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold,
                           textDecoration = TextDecoration.Underline),
                       textLink: TextLinkStyles = TextLinkStyles(link.toSpanStyle()),
                       table: TextStyle = bodyLarge,
                       ): z = h(
    displayLarge,
    displayMedium,
    displaySmall,
    headlineMedium,
    headlineSmall,
    titleLarge,
    bodyLarge,
    code,
    inlineCode,
    italic,
    quote,
    paragraph,
    ordered,
    bullet,
    link,
    textLink,
    table,
    )
