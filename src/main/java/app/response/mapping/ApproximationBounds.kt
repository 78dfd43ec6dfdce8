/*
 * Pairs a lower and an upper value of one type.
 */
package app.response.mapping

data class ApproximationBounds<T>(val lower: T, val upper: T)
