/*
 * Converts RemoteDeviceMotionEventData to and from a JSON object with the keys detection, health,
 * started_at, uid and uuid, all of them nullable. fromJson accepts the keys in any order and skips
 * unknown ones. It records in a bitmask which keys it found. When all five are present it calls
 * the primary constructor; otherwise it calls the defaults-aware constructor, which it looks up by
 * reflection once and then caches. toJson always writes the five keys in a fixed order.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

public class RemoteDeviceMotionEventDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteDeviceMotionEventData>() {
  /**
   * The index of each name here is the value selectName returns, so this order must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("detection", "health",
      "started_at", "uid", "uuid")

  /**
   * Uses the boxed Boolean type so a JSON null can be read and written.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "detection")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "health")

  /**
   * Caches the reflective constructor across calls; volatile makes a value stored by one thread
   * visible to others, and if two threads race, each just repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RemoteDeviceMotionEventData>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RemoteDeviceMotionEventData").append(')')
  }

  override fun fromJson(reader: JsonReader): RemoteDeviceMotionEventData {
    var localConstructorRef = constructorRef
    var detection: Boolean? = null
    var health: String? = null
    var startedAt: String? = null
    var uid: String? = null
    var uuid: String? = null
    // Starts with all bits set; each key found clears its bit (detection bit 0, health bit 1,
    // started_at bit 2, uid bit 3, uuid bit 4). A key given an explicit JSON null still clears its
    // bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          detection = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          health = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          startedAt = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          uid = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means the low five bits are all cleared, so every key was present. For example, a
    // body without uid leaves bit 3 set, giving 0xffffffe8, and takes the defaults path.
    if (mask == 0xffffffe0.toInt()) {
      return RemoteDeviceMotionEventData(
        detection = detection,
        health = health,
        startedAt = startedAt,
        uid = uid,
        uuid = uuid,
      )
    } else {
      localConstructorRef = this.constructorRef
      if (localConstructorRef == null) {
        // The signature is the five property types plus an Int mask and the marker type, the shape
        // Kotlin gives to constructors with default arguments.
        localConstructorRef = RemoteDeviceMotionEventData::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // Set bits in mask tell the constructor which arguments to replace with their declared
      // defaults. The marker slot takes null.
      return localConstructorRef.newInstance(
        detection,
        health,
        startedAt,
        uid,
        uuid,
        mask,
        /* JsonUtil.DEFAULT_CONSTRUCTOR_MARKER */null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RemoteDeviceMotionEventData?) {
    // Null is rejected here; callers wanting null support must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detection")
    nullableBooleanAdapter.toJson(writer, value_.detection)
    writer.name("health")
    nullableStringAdapter.toJson(writer, value_.health)
    writer.name("started_at")
    nullableStringAdapter.toJson(writer, value_.startedAt)
    writer.name("uid")
    nullableStringAdapter.toJson(writer, value_.uid)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }
}
