/*
 * Pairs a stream source with an optional, nullable aspect ratio.
 */
package app.camera2

internal class StreamPlayerAspect(val persistentStreamPlayer: HandoffStreamSource, val aspectRatio: Float?)
