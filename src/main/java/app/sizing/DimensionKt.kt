/*
 * Shorthand for building Dimension.Pixels, which rejects values of zero or less.
 */
package app.sizing

fun ofPixels(px: Int): Dimension.Pixels = Dimension.Pixels(px)
