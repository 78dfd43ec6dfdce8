package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Looks up the adapter that a generated JSON adapter reads one property with; [expression] names
 * the lookup in the message when no type is given.
 */
object AdapterLookup {
    fun <T> requireAdapter(moshi: Moshi, type: Type?, propertyName: String, expression: String): JsonAdapter<T> =
        moshi.adapter(requireNotNull(type) { expression }, emptySet(), propertyName)
}
