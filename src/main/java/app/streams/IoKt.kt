/*
 * Thin Okio wrappers under JVM name w. They open file, stream and socket sinks and sources and add
 * buffering or zip mounting through the helpers in y and z.
 */
@file:JvmName("w")

package app.streams

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import okio.BufferedSink
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.Sink
import okio.Source
import okio.appendingSink
import okio.sink
import okio.source

/**
 * Writes go after existing content, and the file is created if absent.
 */
@Throws(FileNotFoundException::class)
fun a(file: File): Sink = file.appendingSink()

/**
 * Delegates to y's a, so every byte written is discarded.
 */
fun b(): Sink = a()

fun c(sink: Sink): BufferedSink = sink.b()

fun d(source: Source): BufferedSource = source.c()

fun e(fileSystem: FileSystem, zipPath: Path): FileSystem = fileSystem.a(zipPath)

/**
 * With append true writes extend the file. With false it is truncated first.
 */
fun f(file: File, append: Boolean): Sink = file.sink(append)
fun g(stream: OutputStream): Sink = stream.sink()
@Throws(IOException::class)
fun h(socket: Socket): Sink = socket.sink()

// Default-argument bridge: the mask marks which arguments take their defaults
fun i(file: File, append: Boolean, mask: Int, marker: Any?): Sink = file.sink(if (mask and 1 != 0) false else append)

fun j(file: File): Source = file.source()
fun k(stream: InputStream): Source = stream.source()
@Throws(IOException::class)
fun l(socket: Socket): Source = socket.source()
