/*
 * Reads and writes values of type T over streams, reporting bad input with CorruptionException and
 * write failures with IOException.
 */
package app.store

import androidx.datastore.core.CorruptionException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

interface Serializer<T> {
    val defaultValue: T

    @Throws(CorruptionException::class)
    suspend fun readFrom(input: InputStream): T

    @Throws(IOException::class)
    suspend fun writeTo(t: T, output: OutputStream)
}
