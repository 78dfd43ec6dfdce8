/*
 * Converts StreamPreloadCameraPropertiesItem to and from JSON with Moshi, using one child adapter
 * per property. fromJson reads keys in any order and rejects null or missing values for the MAC
 * address and endpoint. A bitmask records which defaulted keys appeared, and that mask chooses
 * between the plain constructor and Kotlin's default-argument constructor, so absent keys get
 * their declared defaults. toJson always writes all four keys.
 */
package com.lorvirio.alarmmobile.android.feature.video.preloading.businessobject

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.WebRTCStreamEndpoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamPreloadCameraPropertiesItemJsonAdapter(

    moshi: Moshi) : JsonAdapter<StreamPreloadCameraPropertiesItem>() {

  /**
   * The index of each name here is the selectName result that fromJson matches, so this order must
   * stay in step with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("MacAddress",
      "VideoStreamProperties", "StreamId", "Resolution")

  private val macAddressAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "macAddress")

  private val videoStreamPropertiesAdapter: JsonAdapter<WebRTCStreamEndpoint> =
      moshi.adapter(WebRTCStreamEndpoint::class.java, emptySet(), "videoStreamProperties")

  private val streamIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "streamId")

  private val resolutionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "resolution")

  /**
   * Reflection lookup of the default-argument constructor runs only on first use. Volatile makes
   * the cached value visible to other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StreamPreloadCameraPropertiesItem>? = null

  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("StreamPreloadCameraPropertiesItem").append(')')
  }

  override fun fromJson(reader: JsonReader): StreamPreloadCameraPropertiesItem {
    var macAddress: String? = null
    var videoStreamProperties: WebRTCStreamEndpoint? = null
    var streamId: Int? = null
    var resolution: String? = null
    // All bits start set; bit 2 (0x4) stands for streamId and bit 3 (0x8) for resolution, and a
    // set bit means that value should take its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          macAddress = macAddressAdapter.fromJson(reader)
          // An explicit JSON null for a non-null property fails at once, rather than later as a
          // missing property.
          if (macAddress == null) {
            throw Util.unexpectedNull("macAddress", "MacAddress", reader)
          }
        }
        1 -> {
          videoStreamProperties = videoStreamPropertiesAdapter.fromJson(reader)
          if (videoStreamProperties == null) {
            throw Util.unexpectedNull("videoStreamProperties", "VideoStreamProperties",
                reader)
          }
        }
        2 -> {
          // An explicit null is accepted here and still clears the bit, so the item ends up with
          // null rather than the default of 1.
          streamId = streamIdAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          resolution = resolutionAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both defaulted properties were present, so the primary constructor can be used
    if (mask0 == 0xc.inv()) {
      return StreamPreloadCameraPropertiesItem(
          macAddress = macAddress ?: throw Util.missingProperty("macAddress", "MacAddress",
              reader),
          videoStreamProperties = videoStreamProperties ?: throw
              Util.missingProperty("videoStreamProperties", "VideoStreamProperties", reader),
          streamId = streamId,
          resolution = resolution
      )
    } else {
      // This constructor takes the four values, then the mask and a marker argument, and uses the
      // default for each parameter whose bit is still set.
      @Suppress("UNCHECKED_CAST")
      val localConstructor:
          Constructor<StreamPreloadCameraPropertiesItem> = this.constructorRef ?:
              StreamPreloadCameraPropertiesItem::class.java.getDeclaredConstructor(String::class.java,
                  WebRTCStreamEndpoint::class.java, Int::class.javaObjectType, String::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: if only Resolution was seen, the mask keeps bit 2 set, so streamId becomes 1 even
      // though null is passed for it.
      return localConstructor.newInstance(
          macAddress ?: throw Util.missingProperty("macAddress", "MacAddress", reader),
          videoStreamProperties ?: throw
              Util.missingProperty("videoStreamProperties", "VideoStreamProperties", reader),
          streamId,
          resolution,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: StreamPreloadCameraPropertiesItem?) {
    if (value == null) {
      // Null values are refused here, and the message points callers to nullSafe() for nullable
      // output.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MacAddress")
    macAddressAdapter.toJson(writer, value.macAddress)
    writer.name("VideoStreamProperties")
    videoStreamPropertiesAdapter.toJson(writer, value.videoStreamProperties)
    writer.name("StreamId")
    streamIdAdapter.toJson(writer, value.streamId)
    writer.name("Resolution")
    resolutionAdapter.toJson(writer, value.resolution)
    writer.endObject()
  }
}
