/*
 * Carries string navigation parameters as a Parcelable map that can also round-trip through a JSON
 * string. toString escapes and URI-encodes each value before Moshi serializes the map, and parse
 * reverses those steps after deserializing. Parcel transport writes the entry count and then
 * key/value pairs, which ParameterCreator reads back in the same order. Equality and hashing
 * depend only on the map contents.
 */
package ai.nami.sdk.pairing.ui.navigation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.LinkedHashMap

class NamiNavParameter(val params: Map<String, String>) : Parcelable {

    override fun toString(): String {
        // The output is meant to be read back with parse; for example the value a"b is stored in
        // the JSON as a%5C%22b.
        return getAdapter().toJson(encodeMap(params))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first because createFromParcel uses it to know how many key/value
        // pairs to read.
        parcel.writeInt(params.size)
        for ((key, value) in params) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamiNavParameter) return false

        // Map equality compares entries, not map type or iteration order, so a HashMap from parse
        // equals a LinkedHashMap from a parcel with the same entries.
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NamiNavParameter> = ParameterCreator ()

        private fun decodeMap(map: Map<String, String>) : Map<String, String> {
            val result = HashMap<String, String>()
            // Undoes encodeMap in reverse order: percent-decoding first, then turning each escaped
            // quote back into a plain quote.
            for ((k, v)  in map) { result[k] = Uri.decode(v).replace("\\\"", "\"") }
            return result
        }

        private fun encodeMap(map: Map<String, String>) : Map<String, String> {
            val result = HashMap<String, String>()
            for ((k,v) in map) { result[k] = Uri.encode(v.replace("\"", "\\\"")) }
            return result
        }

        fun parse(value: String): NamiNavParameter {
            // A JSON null becomes an empty map, while malformed JSON still makes Moshi throw.
            return NamiNavParameter(decodeMap(getAdapter().fromJson(value) ?: emptyMap()))
        }

        /**
         * A new Moshi instance and adapter are built on every call, so each toString and parse
         * pays that cost.
         */
        fun getAdapter() : JsonAdapter<Map<String, String>> {
            return Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
        }
    }

    class ParameterCreator : Parcelable.Creator<NamiNavParameter> {

        override fun createFromParcel(parcel: Parcel): NamiNavParameter {
            val size = parcel.readInt()
            // Entries are read as written; null keys or values are kept as they are.
            val map = LinkedHashMap<String?, String?>(size)
            // The key is read before the value because the call order matches the order
            // writeToParcel used.
            for (i in 0 until size) {
                map[parcel.readString()] = parcel.readString()
            }
            @Suppress("UNCHECKED_CAST")
            return NamiNavParameter(map as Map<String, String>)
        }

        override fun newArray(size: Int): Array<NamiNavParameter?> = arrayOfNulls(size)
    }
}
