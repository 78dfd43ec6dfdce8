/*
 * Converts between JSON objects and UsageLimits with Moshi; membership_limit is the only key read
 * and written. fromJson records in mask0 whether the key was seen. If it was, the primary
 * constructor gets the value read. Otherwise a defaults constructor, found by reflection and
 * cached in constructorRef, applies the class's default.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class UsageLimitsJsonAdapter(moshi: Moshi) : JsonAdapter<UsageLimits>() {
  @Volatile
  private var constructorRef: Constructor<UsageLimits>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("membership_limit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "membershipLimit")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UsageLimits").append(')')
  }

  override fun fromJson(reader: JsonReader): UsageLimits {
    // The initial 0 only fills the argument slot when the key is absent, because the constructor
    // ignores it while bit 0 of the mask is set.
    var membershipLimit: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          membershipLimit = intAdapter.fromJson(reader) ?: throw
              unexpectedNull("membershipLimit", "membership_limit", reader)
          // -2 is -1 with bit 0 cleared, marking the value as supplied. A JSON null throws before
          // this point.
          mask0 = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return UsageLimits(
          membershipLimit = membershipLimit as Int
      )
    }
    // Field was absent: the synthetic defaults constructor applies the default value
    val localConstructor: Constructor<UsageLimits> = this.constructorRef
        ?: UsageLimits::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Reached only with mask0 = -1, so the declared default replaces whatever value is passed.
    return localConstructor.newInstance(membershipLimit, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: UsageLimits?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("membership_limit")
    // The key is always written, since membershipLimit is a non-null Int.
    intAdapter.toJson(writer, value_.membershipLimit)
    writer.endObject()
  }
}
