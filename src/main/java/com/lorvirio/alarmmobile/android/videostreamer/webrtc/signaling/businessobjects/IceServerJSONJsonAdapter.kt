/*
 * Converts IceServerJSON to and from JSON using the keys urls, username and credential. fromJson
 * requires urls, rejects explicit nulls for every key and skips unknown keys. username and
 * credential may be absent; in that case their defaults apply through a cached reflective
 * constructor. toJson writes all three keys, with urls as a JSON array of strings.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class IceServerJSONJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IceServerJSON>() {
  private val options: JsonReader.Options = JsonReader.Options.of("urls", "username", "credential")

  /**
   * Built from the parameterized List<String> type, so Moshi supplies an adapter for a list of
   * strings rather than one for a raw List.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "urls")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  @Volatile
  private var constructorRef: Constructor<IceServerJSON>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("IceServerJSON").append(')') }

  public override fun fromJson(reader: JsonReader): IceServerJSON {
    var urls: List<String>? = null
    var username: String? = null
    var credential: String? = null
    // Bits 1 and 2 track username and credential, the second and third parameters; urls has no
    // default and therefore no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // urls was declared non-null but is null
          urls  = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls",
              "urls", reader)
        }
        1 -> {
          // username was declared non-null but is null
          username  = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
              "username", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // credential was declared non-null but is null
          credential  = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credential",
              "credential", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 both cleared, meaning both optional keys were read, so
    // the casts hold and the plain constructor is used.
    if (mask0 == 0xfffffff9.toInt()) {
      return IceServerJSON(
        urls = urls ?: throw Util.missingProperty("urls", "urls", reader),
        username = username as String,
        credential = credential as String
      )
    }
    // Reached when at least one optional key is missing. For example, with only username given,
    // mask0 is 0xfffffffd, so bit 2 stays set and credential takes its default while the username
    // that was read is kept.
    val localConstructorRef = constructorRef ?:
        IceServerJSON::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructorRef.newInstance(
        urls ?: throw Util.missingProperty("urls", "urls", reader),
        username,
        credential,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: IceServerJSON?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("urls")
    listOfStringAdapter.toJson(writer, value.urls)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("credential")
    stringAdapter.toJson(writer, value.credential)
    writer.endObject()
  }
}
