/*
 * Defines the hooks a text decoration plugs into: rewriting span styles and links while an
 * annotated string is rebuilt, and later building a drawer from the laid-out text.
 */
package text.spans

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult

internal abstract class SpanExtender {
    abstract fun transformSpan(
        span: SpanStyle,
        spanStart: Int,
        spanEnd: Int,
        source: AnnotatedString,
        destinationBuilder: AnnotatedString.Builder,
    ): SpanStyle

    abstract fun transformLink(
        link: LinkAnnotation,
        spanStart: Int,
        spanEnd: Int,
        source: AnnotatedString,
        destinationBuilder: AnnotatedString.Builder,
    ): LinkAnnotation

    /**
     * Called once per extender on each drawer update; color may be null.
     */
    abstract fun createDrawer(
        layoutResult: TextLayoutResult,
        color: Color?,
    ): SpanDrawer
}
