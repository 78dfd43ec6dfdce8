package svg

import com.caverock.androidsvg.PreserveAspectRatio as f
import com.caverock.androidsvg.SVG as g

import s6.ImageOptions

import u6.BoundsUtils
import u6.StylesheetHelper
import u6.SvgPicture
import u6.SvgRenderer

import z5.Drawable2

internal class SvgDrawable(
    private val svg: g,
) : SvgRenderer {

    /**
     * Stays null until applyOptions supplies a stylesheet, and is passed to every picture built
     * afterwards.
     */
    private var preserveAspectRatio: f? = null

    /**
     * Each call builds a new picture at the requested size from the same parsed svg.
     */
    override fun createDrawable(width: Int, height: Int): Drawable2 {
        return SvgPicture(
            svg = svg,
            preserveAspectRatio = preserveAspectRatio,
            width = width,
            height = height,
        )
    }

    override fun applyOptions(options: ImageOptions) {
        // The stylesheet is parsed into a fresh object on every call; null means no CSS in the
        // options.
        val parserStyleSheet = StylesheetHelper.css(options)?.let { inputSheet ->
            f().apply { a(inputSheet) }
        }

        // Keep the previous options when no stylesheet is given
        if (parserStyleSheet != null) {
            preserveAspectRatio = parserStyleSheet
        }
    }

    override val width: Float
        get() = svg.h()

    override val height: Float
        get() = svg.f()

    override fun title(value: String?) {
        svg.x(value)
    }

    override fun description(value: String?) {
        svg.z(value)
    }

    override var viewBox: SvgRenderer.SvgBounds?
        get() = svg.g()?.let {
            SvgRenderer.SvgBounds(
                left = it.left,
                top = it.top,
                right = it.right,
                bottom = it.bottom,
            )
        }
        set(viewBox) {
            // Clearing the view box is not supported, so assigning null throws
            // UnsupportedOperationException.
            if (viewBox == null) {
                throw UnsupportedOperationException()
            }

            // Takes an origin plus a size, so right and bottom are converted to width and height.
            svg.y(
                viewBox.left,
                viewBox.top,
                BoundsUtils.width(viewBox),
                BoundsUtils.height(viewBox),
            )
        }
}
