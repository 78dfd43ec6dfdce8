@file:JvmName("y")

package app.streams

fun a(): Sink = d_2()

/**
 * Each call wraps this sink in a fresh RealBufferedSink.
 */
fun Sink.b(): BufferedSink = RealBufferedSink(this)

fun Source.c(): BufferedSource = RealBufferedSource(this)
