package svg

import com.caverock.androidsvg.SVG as g

import u6.SvgRenderer

/**
 * Parses the stream immediately; parse errors are not caught here.
 */
fun load(source: ol1.g): SvgRenderer {
    val svg = g.l(source.inputStream())
    return SvgDrawable(svg)
}
