/*
 * Maps MotionEventData to and from a five-key JSON object. One nullable String adapter serves
 * uuid, started_at, ended_at and health, and a nullable Boolean adapter serves detection. fromJson
 * clears one mask bit per key it meets and then picks the constructor. toJson writes all five keys
 * in a fixed order.
 */
package ai.nami.sdk.data.model.motion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MotionEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<MotionEventData>() {
  /**
   * Index order here fixes the branch numbers below and the mask bit each key clears: uuid 0,
   * started_at 1, ended_at 2, detection 3, health 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "started_at", "ended_at",
      "detection", "health")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  /**
   * The boxed Boolean class is requested so that a JSON null can be held as a null detection.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "detection")

  @Volatile
  private var constructorRef: Constructor<MotionEventData>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MotionEventData").append(')')
  }

  public override fun fromJson(reader: JsonReader): MotionEventData {
    var uuid: String? = null
    var start: String? = null
    var end: String? = null
    var detection: Boolean? = null
    var health: String? = null
    // A key seen twice overwrites its earlier value; its bit is simply cleared again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          start = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          end = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          detection = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          health = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 were all cleared. For example, if only uuid and detection
    // arrive, the mask is 0xfffffff6, so bits 1, 2 and 4 stay set and the defaults constructor
    // fills start, end and health with their declared defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      MotionEventData(
        uuid = uuid,
        start = start,
        end = end,
        detection = detection,
        health = health
      )
    } else {
      // The parameter list must match the declared property types in order, with the boxed
      // Boolean, then the int mask and the marker.
      val localConstructor: Constructor<MotionEventData> = this.constructorRef ?:
          MotionEventData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      localConstructor.newInstance(
          uuid,
          start,
          end,
          detection,
          health,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MotionEventData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each key is written even when its property is null; the nullable adapters are left to handle
    // that case.
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("started_at")
    nullableStringAdapter.toJson(writer, value_.start)
    writer.name("ended_at")
    nullableStringAdapter.toJson(writer, value_.end)
    writer.name("detection")
    nullableBooleanAdapter.toJson(writer, value_.detection)
    writer.name("health")
    nullableStringAdapter.toJson(writer, value_.health)
    writer.endObject()
  }
}
