/*
 * Decodes and encodes GenerateInvitationRequest as a JSON object with optional string keys "name"
 * and "role". While reading, mask0 records which keys were seen. When both arrive, the normal
 * constructor is called; otherwise a cached reflective constructor fills the absent fields with
 * their declared defaults. Writing always emits both keys.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class GenerateInvitationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GenerateInvitationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "role")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Caches the constructor looked up on the first partial decode; volatile, so a value stored by
   * one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<GenerateInvitationRequest>? = null

  /**
   * Capacity 47 is 21 + 25 + 1, the label's exact length.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GenerateInvitationRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): GenerateInvitationRequest {
    var name: String? = null
    var role: String? = null
    // Every bit starts set. Bit 0 clears when name is read and bit 1 when role is read, and a bit
    // still set later means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
          mask0 = mask0 and (0x1u.inv()).toInt()
        }
        1 -> {
          role = stringAdapter.fromJson(reader) ?: throw unexpectedNull("role", "role", reader)
          mask0 = mask0 and (0x2u.inv()).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were present, so the casts
    // below cannot see null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return GenerateInvitationRequest(
          name = name as String,
          role = role as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("DEPRECATION", "UNCHECKED_CAST", "BooleanMethodIsAlwaysInverted")
      var localConstructor: Constructor<GenerateInvitationRequest>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor = GenerateInvitationRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Example: input holding only "name" leaves mask0 = 0xfffffffe. Bit 1 is still set, so the
      // constructor ignores the null role and uses its default.
      return localConstructor.newInstance(
          /* name = */name,
          /* role = */role,
          /* mask0 = */mask0,
          /* constructor_marker = */null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GenerateInvitationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("role")
    stringAdapter.toJson(writer, value_.role)
    writer.endObject()
  }
}
