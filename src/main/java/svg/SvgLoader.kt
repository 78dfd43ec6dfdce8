/*
 * Parses an SVG stream and wraps it for Coil.
 */
package svg

import com.caverock.androidsvg.SVG as g

import coil3.svg.Svg

import okio.BufferedSource

fun load(source: BufferedSource): Svg {
    val svg = g.getFromInputStream(source.inputStream())
    return SvgDrawable(svg)
}
