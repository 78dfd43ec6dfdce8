@file:JvmName("w")

package app.streams

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket

@Throws(FileNotFoundException::class)
fun a(file: File): Sink = x.a(file)

fun b(): Sink = a()

fun c(sink: Sink): BufferedSink = sink.b()

fun d(source: Source): BufferedSource = source.c()

fun e(fileSystem: FileSystem, zipPath: Path): FileSystem = fileSystem.a(zipPath)

fun f(file: File, append: Boolean): Sink = x.b(file, append)
fun g(stream: OutputStream): Sink = x.c(stream)
@Throws(IOException::class)
fun h(socket: Socket): Sink = x.d(socket)

// Default-argument bridge: the mask marks which arguments take their defaults
fun i(file: File, append: Boolean, mask: Int, marker: Any?): Sink = x.e(file, append, mask, marker)

fun j(file: File): Source = x.f(file)
fun k(stream: InputStream): Source = x.g(stream)
@Throws(IOException::class)
fun l(socket: Socket): Source = x.h(socket)
