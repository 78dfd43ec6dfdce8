/*
 * Reads and writes CameraPlaybackPropertiesDataModel as a JSON object for Moshi. fromJson matches
 * each key by its index in options and passes the value to the adapter for its type. It keeps each
 * result in a local nullable variable, and builds the data model only once the object has ended.
 * The three nullable fields may be absent or null, while the speed list and both flags must be
 * present and non-null, or parsing throws. toJson writes all seven keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util as JsonUtil

class CameraPlaybackPropertiesDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CameraPlaybackPropertiesDataModel>() {
  /**
   * selectName returns an index into this list, so the when branches in fromJson depend on this
   * exact order; adding or reordering a key means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("EarliestRecordingDateUtc",
      "LatestRecordingDateUtc", "LiveFrameThumbnailUrl", "ShouldDisplayTimestamp",
      "SupportedPlaybackSpeeds", "IsResponding", "SupportsDownstreamAudio")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "earliestRecordingDateUtc")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "shouldDisplayTimestamp")
  private val listOfSupportedPlaybackSpeedDataModelAdapter:
      JsonAdapter<List<SupportedPlaybackSpeedDataModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SupportedPlaybackSpeedDataModel::class.java), emptySet(), "supportedPlaybackSpeeds")
  /**
   * Shared by both required flags, IsResponding and SupportsDownstreamAudio.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isResponding")

  override fun fromJson(reader: JsonReader): CameraPlaybackPropertiesDataModel {
    // Each local starts as null, so after the loop a null required field means its key never
    // appeared; if a key appears twice, the later value overwrites the earlier one.
    var earliestRecordingDateUtc: String? = null
    var latestRecordingDateUtc: String? = null
    var liveFrameThumbnailUrl: String? = null
    var shouldDisplayTimestamp: Boolean? = null
    var supportedPlaybackSpeeds: List<SupportedPlaybackSpeedDataModel>? = null
    var isResponding: Boolean? = null
    var supportsDownstreamAudio: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options, such as an extra "Foo", gives -1, and both the name and its value
      // are skipped so that parsing can continue.
      when (reader.selectName(options)) {
        0 -> earliestRecordingDateUtc = stringAdapter.fromJson(reader)
        1 -> latestRecordingDateUtc = stringAdapter.fromJson(reader)
        2 -> liveFrameThumbnailUrl = stringAdapter.fromJson(reader)
        3 -> shouldDisplayTimestamp = nullableBooleanAdapter.fromJson(reader)
        // A key that is present but holds JSON null throws here through unexpectedNull, which is
        // distinct from a missing key, which throws after the loop.
        4 -> supportedPlaybackSpeeds =
            listOfSupportedPlaybackSpeedDataModelAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("supportedPlaybackSpeeds", "SupportedPlaybackSpeeds", reader)
        5 -> isResponding = booleanAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("isResponding", "IsResponding", reader)
        6 -> supportsDownstreamAudio = booleanAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("supportsDownstreamAudio", "SupportsDownstreamAudio", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that is still null here was absent from the object, so missingProperty is
    // thrown instead of building a partial model.
    return CameraPlaybackPropertiesDataModel(
        earliestRecordingDateUtc = earliestRecordingDateUtc,
        latestRecordingDateUtc = latestRecordingDateUtc,
        liveFrameThumbnailUrl = liveFrameThumbnailUrl,
        shouldDisplayTimestamp = shouldDisplayTimestamp,
        supportedPlaybackSpeeds = supportedPlaybackSpeeds ?: throw
            JsonUtil.missingProperty("supportedPlaybackSpeeds", "SupportedPlaybackSpeeds", reader),
        isResponding = isResponding ?: throw JsonUtil.missingProperty("isResponding", "IsResponding", reader),
        supportsDownstreamAudio = supportsDownstreamAudio ?: throw
            JsonUtil.missingProperty("supportsDownstreamAudio", "SupportsDownstreamAudio", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CameraPlaybackPropertiesDataModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options.
    writer.beginObject()
    writer.name("EarliestRecordingDateUtc")
    stringAdapter.toJson(writer, value_.earliestRecordingDateUtc)
    writer.name("LatestRecordingDateUtc")
    stringAdapter.toJson(writer, value_.latestRecordingDateUtc)
    writer.name("LiveFrameThumbnailUrl")
    stringAdapter.toJson(writer, value_.liveFrameThumbnailUrl)
    writer.name("ShouldDisplayTimestamp")
    nullableBooleanAdapter.toJson(writer, value_.shouldDisplayTimestamp)
    writer.name("SupportedPlaybackSpeeds")
    listOfSupportedPlaybackSpeedDataModelAdapter.toJson(writer, value_.supportedPlaybackSpeeds)
    writer.name("IsResponding")
    booleanAdapter.toJson(writer, value_.isResponding)
    writer.name("SupportsDownstreamAudio")
    booleanAdapter.toJson(writer, value_.supportsDownstreamAudio)
    writer.endObject()
  }

  /**
   * 55 is only the builder's starting capacity; the result is always
   * "GeneratedJsonAdapter(CameraPlaybackPropertiesDataModel)".
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CameraPlaybackPropertiesDataModel")
      append(')')
  }
}
