/*
 * Holds one Moshi adapter for string-to-string maps, built when the object is first used, and
 * reuses it for every conversion.
 */
package app.chat.convert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Encodes a Map<String, String> to and decodes it from its JSON string representation
 */
internal object StringMapJsonMapper {
    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    )

    @JvmStatic
    fun toJson(map: Map<String, String>): String {
        return mapAdapter.toJson(map)
    }

    @JvmStatic
    fun fromJson(data: String): Map<String, String> {
        // A JSON null gives an empty map; malformed JSON still makes fromJson throw.
        return mapAdapter.fromJson(data) ?: emptyMap()
    }
}
