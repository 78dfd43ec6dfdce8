/*
 * Adapts an AndroidSVG document to Coil's Svg interface so Coil can size and render it. Size and
 * viewBox reads and writes go straight to the wrapped document. Render options built from a
 * stylesheet are stored and applied to each image that asImage makes. For a stylesheet to take
 * effect, options must be called before asImage.
 */
package svg

import com.caverock.androidsvg.RenderOptions as f
import com.caverock.androidsvg.SVG as g

import coil3.request.Options

import coil3.svg.css
import coil3.svg.height
import coil3.svg.width
import coil3.svg.SvgImage
import coil3.svg.Svg

import coil3.Image

internal class SvgDrawable(
    private val svg: g,
) : Svg {

    /**
     * Stays null until options supplies a stylesheet, and is passed to every picture built
     * afterwards.
     */
    private var preserveAspectRatio: f? = null

    override fun asImage(width: Int, height: Int): Image {
        return SvgImage(
            svg = svg,
            renderOptions = preserveAspectRatio,
            width = width,
            height = height,
        )
    }

    /**
     * Each call that has a stylesheet builds fresh render options, which replace the earlier ones
     * rather than merge with them.
     */
    override fun options(options: Options) {
        val parserStyleSheet = options.css?.let { inputSheet ->
            f().apply { css(inputSheet) }
        }

        // Keep the previous options when no stylesheet is given
        if (parserStyleSheet != null) {
            preserveAspectRatio = parserStyleSheet
        }
    }

    override val width: Float
        get() = svg.documentWidth

    override val height: Float
        get() = svg.documentHeight

    override fun height(value: String?) {
        svg.setDocumentHeight(value)
    }

    override fun width(value: String?) {
        svg.setDocumentWidth(value)
    }

    override var viewBox: Svg.ViewBox?
        get() = svg.documentViewBox?.let {
            Svg.ViewBox(
                left = it.left,
                top = it.top,
                right = it.right,
                bottom = it.bottom,
            )
        }
        set(viewBox) {
            // Clearing the viewBox is not supported, so setting it to null always throws.
            if (viewBox == null) {
                throw UnsupportedOperationException()
            }

            // The document's setter takes width and height, so the right and bottom edges are
            // passed as width and height.
            svg.setDocumentViewBox(
                viewBox.left,
                viewBox.top,
                viewBox.width,
                viewBox.height,
            )
        }
}
