/*
 * Gets a Moshi adapter for a class, throwing NullPointerException with message if none comes back.
 */
package app.json2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

public fun <T: Any> Moshi.adapter(
  clazz: Class<T>,
  fieldName: String,
  message: String
): JsonAdapter<T> = adapter<T>(clazz, emptySet(), fieldName) ?: throw NullPointerException(message)
