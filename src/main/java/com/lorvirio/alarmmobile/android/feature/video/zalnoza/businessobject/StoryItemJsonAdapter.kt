/*
 * Reads and writes StoryItem as a JSON object with capitalized keys such as StoryId and Snapshots,
 * and hands each value to a Moshi adapter held in a field. fromJson walks the object once and
 * records in a bit mask which of the first ten properties it saw. If it saw all ten, it calls the
 * StoryItem constructor directly; otherwise it calls a cached reflective constructor that fills in
 * defaults for the missing ones. ZalnoZa and Snapshots are tracked apart because they have no
 * default. toJson writes all twelve keys in one fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

public class StoryItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoryItem>() {
  /**
   * The order of these names is what fromJson relies on: selectName returns the index here, so
   * StoryId is 0 and Snapshots is 11, and inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("StoryId", "DeviceId", "UnitId",
      "Title", "Description", "IsProtected", "ThumbnailUrl", "StartTimeUtc", "EndTimeUtc",
      "CameraName", "ZalnoZa", "Snapshots")

  /**
   * One String adapter serves all seven string properties; the last argument only names a property
   * for Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storyGuid")

  /**
   * Built for the primitive int type and shared by DeviceId and UnitId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "deviceId")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isProtected")

  /**
   * Built for List<ZalnoZaHistoryItem>, so Moshi resolves the element adapter for
   * ZalnoZaHistoryItem from the same Moshi instance.
   */
  private val zalnoZaAdapter:
      JsonAdapter<List<ZalnoZaHistoryItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ZalnoZaHistoryItem::class.java),
      emptySet(), "zalnoZaHistoryItems")

  private val snapshotsAdapter: JsonAdapter<List<SnapshotItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SnapshotItem::class.java),
      emptySet(), "snapshotItems")

  /**
   * Holds the reflective constructor after its first lookup so later parses reuse it; volatile
   * makes a value written by one thread visible to others.
   */
  @Volatile
  private var cachedConstructor:
      Constructor<StoryItem>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("StoryItem").append(')') }

  /**
   * A key present with a JSON null throws instead of falling back to a default. ZalnoZa and
   * Snapshots are required, and a missing one throws missingProperty.
   */
  public override fun fromJson(reader: JsonReader): StoryItem {
    // Bit i (0 to 9) stays set while property i of options is unread, so -1 means none seen yet;
    // each branch clears its own bit, e.g. 0xfffffffe clears bit 0 for StoryId.
    var _mask1 = -1
    // These starting values are only placeholders; for any property whose bit is still set, the
    // reflective constructor uses StoryItem's own default instead.
    var storyGuid = ""
    var deviceId = 0
    var unitId = 0
    var title = ""
    var description = ""
    var isProtected = false
    var thumbnailUrl = ""
    var startTimeString = ""
    var endTimeString = ""
    var cameraName = ""
    // Null here means the key has not been read yet; after the loop that becomes missingProperty.
    var zalnoZaHistoryItems: List<ZalnoZaHistoryItem>? = null
    var snapshotItems: List<SnapshotItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          storyGuid = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("storyGuid",
              "StoryId", reader)
          _mask1 = _mask1 and 0xfffffffe.toInt()
        }
        1 -> {
          deviceId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deviceId",
              "DeviceId", reader)
          _mask1 = _mask1 and 0xfffffffd.toInt()
        }
        2 -> {
          unitId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("unitId", "UnitId",
              reader)
          _mask1 = _mask1 and 0xfffffffb.toInt()
        }
        3 -> {
          title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title", "Title",
              reader)
          _mask1 = _mask1 and 0xfffffff7.toInt()
        }
        4 -> {
          description = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("description",
              "Description", reader)
          _mask1 = _mask1 and 0xffffffef.toInt()
        }
        5 -> {
          isProtected = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "isProtected", "IsProtected", reader)
          _mask1 = _mask1 and 0xffffffdf.toInt()
        }
        6 -> {
          thumbnailUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "thumbnailUrl", "ThumbnailUrl", reader)
          _mask1 = _mask1 and 0xffffffbf.toInt()
        }
        7 -> {
          startTimeString = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "startTimeString", "StartTimeUtc", reader)
          _mask1 = _mask1 and 0xffffff7f.toInt()
        }
        8 -> {
          endTimeString = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "endTimeString", "EndTimeUtc", reader)
          _mask1 = _mask1 and 0xfffffeff.toInt()
        }
        9 -> {
          cameraName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("cameraName",
              "CameraName", reader)
          _mask1 = _mask1 and 0xfffffdff.toInt()
        }
        // The two lists clear no mask bit, since they have no default to fall back on.
        10 -> zalnoZaHistoryItems = zalnoZaAdapter.fromJson(reader) ?:
            throw JsonUtil.unexpectedNull("zalnoZaHistoryItems", "ZalnoZa", reader)
        11 -> snapshotItems = snapshotsAdapter.fromJson(reader) ?:
            throw JsonUtil.unexpectedNull("snapshotItems", "Snapshots", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with bits 0 to 9 cleared, so it matches only when all ten keys that have
    // defaults appeared. For example, a payload missing only Description keeps bit 4, gives
    // 0xfffffc10 and takes the reflective branch.
    if (_mask1 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return StoryItem(
          storyGuid = storyGuid,
          deviceId = deviceId,
          unitId = unitId,
          title = title,
          description = description,
          isProtected = isProtected,
          thumbnailUrl = thumbnailUrl,
          startTimeString = startTimeString,
          endTimeString = endTimeString,
          cameraName = cameraName,
          zalnoZaHistoryItems = zalnoZaHistoryItems ?:
              throw JsonUtil.missingProperty("zalnoZaHistoryItems", "ZalnoZa", reader),
          snapshotItems = snapshotItems ?: throw JsonUtil.missingProperty("snapshotItems",
              "Snapshots", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StoryItem> = this.cachedConstructor ?:
          StoryItem::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
              Int::class.java, String::class.java, String::class.java, Boolean::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              List::class.java, List::class.java, Int::class.java,
              JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // Arguments follow the looked-up signature: twelve property values, then the mask telling
      // StoryItem which values to replace with defaults, then null for the marker parameter. The
      // list checks run here too, so a missing ZalnoZa throws even on this path.
      return localConstructor.newInstance(
          storyGuid,
          deviceId,
          unitId,
          title,
          description,
          isProtected,
          thumbnailUrl,
          startTimeString,
          endTimeString,
          cameraName,
          zalnoZaHistoryItems ?: throw JsonUtil.missingProperty("zalnoZaHistoryItems",
              "ZalnoZa", reader),
          snapshotItems ?: throw JsonUtil.missingProperty("snapshotItems", "Snapshots", reader),
          _mask1,
          null
      )
    }
  }

  /**
   * Writes every property and never omits one, so reading this output back clears all ten mask
   * bits; a null StoryItem is rejected rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: StoryItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("StoryId")
    stringAdapter.toJson(writer, value_.storyGuid)
    writer.name("DeviceId")
    intAdapter.toJson(writer, value_.deviceId)
    writer.name("UnitId")
    intAdapter.toJson(writer, value_.unitId)
    writer.name("Title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("Description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("IsProtected")
    booleanAdapter.toJson(writer, value_.isProtected)
    writer.name("ThumbnailUrl")
    stringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("StartTimeUtc")
    stringAdapter.toJson(writer, value_.startTimeString)
    writer.name("EndTimeUtc")
    stringAdapter.toJson(writer, value_.endTimeString)
    writer.name("CameraName")
    stringAdapter.toJson(writer, value_.cameraName)
    writer.name("ZalnoZa")
    zalnoZaAdapter.toJson(writer, value_.zalnoZaHistoryItems)
    writer.name("Snapshots")
    snapshotsAdapter.toJson(writer, value_.snapshotItems)
    writer.endObject()
  }
}
