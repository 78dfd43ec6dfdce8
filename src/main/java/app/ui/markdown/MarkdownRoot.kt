/*
 * Renders a Markdown string in Compose with the GitHub-flavoured grammar, styled from the app's
 * branding theme. MarkdownRoot chooses a light or dark palette from isDark and passes it to
 * DefaultMarkdownRoot. DefaultMarkdownRoot adds the parser flavour, layout dimensions, image
 * transformer, annotator and components, then calls the library's Markdown composable.
 * defaultMarkdownColors and defaultMarkdownTypography read LocalTextStyle and MaterialTheme, so
 * they must run inside composition.
 */
package app.ui.markdown

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.mikepenz.markdown.compose.components.MarkdownComponents
import com.mikepenz.markdown.m3.Markdown
import com.mikepenz.markdown.m3.markdownColor
import com.mikepenz.markdown.m3.markdownTypography
import com.mikepenz.markdown.model.MarkdownAnnotator
import com.mikepenz.markdown.model.MarkdownColors
import com.mikepenz.markdown.model.MarkdownTypography
import com.mikepenz.markdown.model.markdownDimens
import androidx.compose.ui.text.TextLinkStyles
import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import app.theme.branding
import app.imageloader.MarkdownImageTransformer

/**
 * Kotlin evaluates default arguments in order, so the default renderer is built from whatever
 * typography this call resolved, custom or default. Callers who pass their own typography and want
 * it in the annotator need not also pass a renderer.
 */
@Composable
fun DefaultMarkdownRoot(
    modifier: Modifier = Modifier,
    content: String,
    colors: MarkdownColors = defaultMarkdownColors(),
    typography: MarkdownTypography = defaultMarkdownTypography(),
    renderer: MarkdownAnnotator =
        internalMarkdownAnnotator(typography = typography),
    eventHandler: MarkdownComponents = buildDefaultSample(),
) {
    // The GitHub-flavoured descriptor lets the parser recognise extensions such as tables, which
    // the table width limit below applies to.
    val options =
        GFMFlavourDescriptor()

    // Only the fourth dimension is set, to an unbounded value
    val layout =
        markdownDimens(
                tableMaxWidth = Int.MAX_VALUE.dp,
            )

    // Every styling input arrives here already resolved, so this call only forwards the arguments.
    // Images always go through MarkdownImageTransformer and cannot be overridden by callers.
    Markdown(
            content = content,
            colors = colors,
            typography = typography,
            modifier = modifier,
            dimens = layout,
            flavour = options,
            imageTransformer = MarkdownImageTransformer,
            annotator = renderer,
            components = eventHandler,
        )
}

@Composable
fun MarkdownRoot(
    modifier: Modifier = Modifier,
    content: String,
    isDark: Boolean,
) {
    // In dark mode the code background is the surrounding text colour at 10% alpha, so it follows
    // whatever colour LocalTextStyle currently holds. Links and code text share the dark-mode
    // accent. This branch is the only one that swaps in buildFullSample for the components.
    if (isDark) {
        DefaultMarkdownRoot(
            modifier = modifier,
            content = content,
            colors =
                defaultMarkdownColors(
                    codeColor =
                        LocalTextStyle.current.color
                            .copy(alpha = 0.1f),
                ),
            typography =
                defaultMarkdownTypography(
                    linkColor = MaterialTheme.branding.colors.darkModeAccent,
                    codeColor = MaterialTheme.branding.colors.darkModeAccent,
                ),
            eventHandler = buildFullSample(),
        )
    } else {
        // The light branch takes code and quote backgrounds from the branding palette and leaves
        // the divider colour Unspecified. It keeps the default components.
        DefaultMarkdownRoot(
            modifier = modifier,
            content = content,
            colors =
                defaultMarkdownColors(
                    codeColor = MaterialTheme.branding.colors.codeBackground,
                    quoteColor = MaterialTheme.branding.colors.quoteBackground,
                    dividerColor = Color.Unspecified,
                ),
            typography =
                defaultMarkdownTypography(
                    linkColor = MaterialTheme.branding.colors.link,
                    codeColor = MaterialTheme.branding.colors.accent,
                ),
        )
    }
}

@Composable
fun defaultMarkdownColors(
    textColor: Color = LocalTextStyle.current.color,
    codeColor: Color = Color.Unspecified,
    linkColor: Color = Color.Unspecified,
    quoteColor: Color = LocalTextStyle.current.color,
    dividerColor: Color = Color.Unspecified,
): MarkdownColors = markdownColor(
    text = textColor,
    codeBackground = codeColor,
    dividerColor = dividerColor,
)

/**
 * Headings h1 to h6 map onto the headline then title scales, from large to small. Inline and block
 * code share bodyMedium in monospace, tinted with codeColor. Links use linkColor, normal weight
 * and an underline. All other body elements inherit the current LocalTextStyle.
 */
@Composable
fun defaultMarkdownTypography(
    linkColor: Color = MaterialTheme.branding.textColors.accent,
    codeColor: Color = LocalTextStyle.current.color,
): MarkdownTypography = markdownTypography(
    h1 = MaterialTheme.typography.headlineLarge,
    h2 = MaterialTheme.typography.headlineMedium,
    h3 = MaterialTheme.typography.headlineSmall,
    h4 = MaterialTheme.typography.titleLarge,
    h5 = MaterialTheme.typography.titleMedium,
    h6 = MaterialTheme.typography.titleSmall,
    text = LocalTextStyle.current,
    inlineCode = MaterialTheme.typography.bodyMedium.copy(
        color = codeColor,
        fontFamily = FontFamily.Monospace,
    ),
    code = MaterialTheme.typography.bodyMedium.copy(
        color = codeColor,
        fontFamily = FontFamily.Monospace,
    ),
    quote = LocalTextStyle.current,
    paragraph = LocalTextStyle.current,
    ordered = LocalTextStyle.current,
    bullet = LocalTextStyle.current,
    list = LocalTextStyle.current,
    table = LocalTextStyle.current,
    textLink = TextLinkStyles(LocalTextStyle.current.copy(
        color = linkColor,
        fontWeight = FontWeight.Normal,
        textDecoration = TextDecoration.Underline,
    ).toSpanStyle()),
)
