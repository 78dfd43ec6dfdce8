/*
 * Gets a Moshi adapter for a parameterized type without annotations; a null result throws
 * NullPointerException with message.
 */
package app.json2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType

public fun <T: Any> Moshi.adapter(
  type: ParameterizedType,
  fieldName: String,
  message: String
  ): JsonAdapter<T> = adapter<T>(type, emptySet(), fieldName) ?: throw NullPointerException(message)
