/*
 * Converts between JSON objects and SdkConfigRemote with Moshi, handing each value to the adapters
 * for I18nRemote and SdkCountryRemote. fromJson reads keys in any order and skips unknown ones. It
 * builds the object only if both i18n and country were present and non-null. toJson writes both
 * keys back.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class SdkConfigRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<SdkConfigRemote>() {
  /**
   * Indices 0 and 1 here select the matching branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("i18n", "country")

  private val i18nRemoteAdapter: JsonAdapter<I18nRemote> = moshi.adapter(I18nRemote::class.java,
      emptySet(), "i18n")

  private val sdkCountryRemoteAdapter: JsonAdapter<SdkCountryRemote> =
      moshi.adapter(SdkCountryRemote::class.java, emptySet(), "country")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SdkConfigRemote").append(')')
  }

  override fun fromJson(reader: JsonReader): SdkConfigRemote {
    var i18n: I18nRemote? = null
    var country: SdkCountryRemote? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull. A repeated key keeps the last
        // value read.
        0 -> i18n = i18nRemoteAdapter.fromJson(reader) ?: throw unexpectedNull("i18n", "i18n",
            reader)
        1 -> country = sdkCountryRemoteAdapter.fromJson(reader) ?: throw
            unexpectedNull("country", "country", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null. It is reported as missingProperty only
    // after the whole object has been consumed.
    return SdkConfigRemote(
        i18n = i18n ?: throw missingProperty("i18n", "i18n", reader),
        country = country ?: throw missingProperty("country", "country", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SdkConfigRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("i18n")
    i18nRemoteAdapter.toJson(writer, value_.i18n)
    writer.name("country")
    sdkCountryRemoteAdapter.toJson(writer, value_.country)
    writer.endObject()
  }
}
