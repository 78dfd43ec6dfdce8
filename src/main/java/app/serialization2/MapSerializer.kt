/*
 * Turns a string-to-string map into one string and back again. Each entry is written as key, tab,
 * value and a NUL terminator, and an empty map becomes null. parseMap reverses this: null gives an
 * empty map, and the empty piece after the final NUL is skipped.
 */
@file:JvmName("MapSerializer")

package app.serialization2

import androidx.collection.ArrayMap
import com.yandex.div.internal.Assert

fun Map<String, String>.serializeMap(): String? {
    if (isEmpty()) return null

    return buildString {
        this@serializeMap.forEach { (key, value) ->
            append(key)
            append('\t')
            append(value)
            append('\u0000')
        }
    }
}

fun String?.parseMap(): Map<String, String> {
    if (this == null) return emptyMap()

    val mapEntries = split('\u0000')
    if (mapEntries.isEmpty()) {
        Assert.fail("Incorrect serialization: empty map should be serialized into null value!")
        return emptyMap()
    }

    val map = ArrayMap<String, String>(mapEntries.size)
    mapEntries.forEach { mapEntry ->
        // Every entry ends with a delimiter, which leaves an empty last piece
        if (mapEntry.isEmpty()) return@forEach
        mapEntry.split('\t')
            .also {
                // A piece with no tab becomes its key with an empty value.
                if(it.size == 1)
                    map[it[0]] = ""
                else
                    map[it[0]] = it[1]
            }
    }
    return map
}
