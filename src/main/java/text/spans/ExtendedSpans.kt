/*
 * Rebuilds an annotated string so extenders can rewrite its span styles and links, then turns the
 * laid-out result into one drawer per extender. extend copies the plain text, stamps a zero-length
 * marker annotation, and re-adds styles and annotations, passing spans and links through every
 * extender in order. updateDrawers must run on a layout of text that went through extend; it
 * checks for the marker and replaces drawers, which the draw modifier reads on each draw.
 */
package text.spans

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.util.fastForEach

@Stable
internal class ExtendedSpans {
    private lateinit var extenders: List<SpanExtender>
    /**
     * Holds one drawer per extender, in extender order; reading it before updateDrawers has run
     * throws.
     */
    internal lateinit var drawers: List<SpanDrawer>
        private set

    private fun checkExtended(result: TextLayoutResult) {
        // Only the presence of the tag at offset 0 is checked, not whether its value matches this
        // instance's hash; a missing marker throws IllegalStateException.
        check(
            result.layoutInput.text.getStringAnnotations(
                tag = "extended_spans_marker",
                start = 0,
                end = 0,
            ).isNotEmpty(),
        ) {
            "ExtendedSpans#extend(AnnotatedString) wasn't called for this Text()."
        }
    }

    @OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
    internal fun extend(text: AnnotatedString): AnnotatedString {
        val builder: AnnotatedString.Builder
        builder = AnnotatedString.Builder()
        builder.append(text.text)
        // The zero-length marker at offset 0 lets checkExtended recognise, after layout, text that
        // was produced here.
        builder.addStringAnnotation(
            tag = "extended_spans_marker",
            annotation = hashCode().toString(),
            start = 0,
            end = 0,
        )
        text.spanStyles.fastForEach { range ->
            var span: SpanStyle = range.item
            // Each extender receives the previous one's output, so with extenders A then B the
            // added style is B(A(original)); extenders may also add their own content to the
            // builder.
            extenders.fastForEach { extender ->
                span = extender.transformSpan(
                    span,
                    range.start,
                    range.end,
                    text,
                    builder,
                )
            }
            builder.addStyle(
                style = span,
                start = range.start,
                end = range.end,
            )
        }
        text.paragraphStyles.fastForEach { range ->
            builder.addStyle(range.item, range.start, range.end)
        }
        text.getStringAnnotations(
            start = 0,
            end = text.length,
        ).fastForEach { range ->
            builder.addStringAnnotation(
                tag = range.tag,
                annotation = range.item,
                start = range.start,
                end = range.end,
            )
        }
        text.getTtsAnnotations(
            start = 0,
            end = text.length,
        ).fastForEach { range ->
            builder.addTtsAnnotation(
                ttsAnnotation = range.item,
                start = range.start,
                end = range.end,
            )
        }
        text.getUrlAnnotations(
            start = 0,
            end = text.length,
        ).fastForEach { range ->
            builder.addUrlAnnotation(
                urlAnnotation = range.item,
                start = range.start,
                end = range.end,
            )
        }
        text.getLinkAnnotations(
            start = 0,
            end = text.length,
        ).fastForEach { range ->
            var link: LinkAnnotation = range.item
            extenders.fastForEach { extender ->
                link = extender.transformLink(
                    link,
                    range.start,
                    range.end,
                    text,
                    builder,
                )
            }
            // Only Url and Clickable links are re-added; any other LinkAnnotation subtype is left
            // out of the result.
            when (link) {
                is LinkAnnotation.Url -> builder.addLink(
                    url = link as LinkAnnotation.Url,
                    start = range.start,
                    end = range.end,
                )

                is LinkAnnotation.Clickable -> builder.addLink(
                    clickable = link as LinkAnnotation.Clickable,
                    start = range.start,
                    end = range.end,
                )
            }
        }
        return builder.toAnnotatedString()
    }

    internal fun updateDrawers(
        layoutResult: TextLayoutResult,
        color: Color?,
    ) {
        checkExtended(layoutResult)
        // Drawers are rebuilt from scratch on every call, so drawers from an earlier layout are
        // discarded.
        drawers = extenders.map { extender ->
            extender.createDrawer(
                layoutResult = layoutResult,
                color = color,
            )
        }
    }

    companion object
}
