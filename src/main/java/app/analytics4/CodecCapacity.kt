/*
 * Pairs a codec's name with its maximum supported instance count.
 */
package app.analytics4

internal class CodecCapacity(val codecName: String, val maxSuppInstances: Int)
