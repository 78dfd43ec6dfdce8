/*
 * Okio shortcuts: a discards written bytes, while b and c add buffering.
 */
@file:JvmName("y")

package app.streams

import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.blackholeSink
import okio.buffer

fun a(): Sink = blackholeSink()

fun Sink.b(): BufferedSink = buffer()

fun Source.c(): BufferedSource = buffer()
