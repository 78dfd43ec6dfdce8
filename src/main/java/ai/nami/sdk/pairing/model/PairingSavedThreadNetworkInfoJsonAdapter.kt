/*
 * Reads and writes PairingSavedThreadNetworkInfo as a JSON object keyed by its three property
 * names. Each value is delegated to an adapter obtained from Moshi at construction. Reading stores
 * each known key in a nullable local and skips unknown keys. The object is built only after the
 * JSON object has been fully consumed, so keys may come in any order. All three properties are
 * required: an explicit null fails at that key, and an absent key fails after endObject. Writing
 * emits all three keys in declaration order.
 */
package ai.nami.sdk.pairing.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import adapters.AdapterLookup

import com.squareup.moshi.internal.Util as JsonUtil

class PairingSavedThreadNetworkInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PairingSavedThreadNetworkInfo>()
    {
  /**
   * The position of each name is the index returned by selectName, matching the when branches: 0
   * for name, 1 for PAN id, 2 for dataset.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("threadNetworkName",
      "threadNetworkPanId",
      "threadNetworkCredentialsDataset")

  private val threadNetworkNameAdapter: JsonAdapter<String> =
      AdapterLookup.requireAdapter(moshi, String::class.java,
   "threadNetworkName",
      "moshi.adapter(String::cl…     \"threadNetworkName\")")

  private val threadNetworkPanIdAdapter: JsonAdapter<Int> =
      AdapterLookup.requireAdapter(moshi, Int::class.javaPrimitiveType,
   "threadNetworkPanId",
      "moshi.adapter(Int::class…    \"threadNetworkPanId\")")

  /**
   * How the bytes appear in JSON depends on the ByteArray adapter this Moshi instance supplies.
   */
  private val threadNetworkCredentialsDatasetAdapter: JsonAdapter<ByteArray> =
      AdapterLookup.requireAdapter(moshi, ByteArray::class.java,
               "threadNetworkCredentialsDataset",
   "moshi.adapter(ByteArray:…tworkCredentialsDataset\")")

  override fun toString(): String =
      buildString(51) { append("GeneratedJsonAdapter(PairingSavedThreadNetworkInfo)") }

  override fun fromJson(reader: JsonReader): PairingSavedThreadNetworkInfo {
    var threadNetworkName: String? = null
    var threadNetworkPanId: Int? = null
    var threadNetworkCredentialsDataset: ByteArray? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> threadNetworkName = threadNetworkNameAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("threadNetworkName", "threadNetworkName", reader)

        1 -> threadNetworkPanId = threadNetworkPanIdAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("threadNetworkPanId",
            "threadNetworkPanId", reader)

        2 -> threadNetworkCredentialsDataset =
            threadNetworkCredentialsDatasetAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("threadNetworkCredentialsDataset",
                "threadNetworkCredentialsDataset", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-key checks run here, after the loop, so key order never matters. For example, JSON
    // lacking threadNetworkPanId throws naming that property.
    return PairingSavedThreadNetworkInfo(
        threadNetworkName = threadNetworkName ?: throw JsonUtil.missingProperty("threadNetworkName",
            "threadNetworkName", reader),
        threadNetworkPanId = threadNetworkPanId
            ?: throw JsonUtil.missingProperty("threadNetworkPanId", "threadNetworkPanId", reader),
        threadNetworkCredentialsDataset = threadNetworkCredentialsDataset ?:
            throw JsonUtil.missingProperty("threadNetworkCredentialsDataset",
            "threadNetworkCredentialsDataset", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PairingSavedThreadNetworkInfo?) {
    // Callers wanting JSON null must wrap this adapter with nullSafe, because this method never
    // writes null itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("threadNetworkName")
    threadNetworkNameAdapter.toJson(writer, value_.threadNetworkName)
    writer.name("threadNetworkPanId")
    threadNetworkPanIdAdapter.toJson(writer, value_.threadNetworkPanId)
    writer.name("threadNetworkCredentialsDataset")
    threadNetworkCredentialsDatasetAdapter.toJson(writer,
        value_.threadNetworkCredentialsDataset)
    writer.endObject()
  }
}
