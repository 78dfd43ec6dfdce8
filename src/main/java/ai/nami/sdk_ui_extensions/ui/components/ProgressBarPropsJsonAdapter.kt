/*
 * Reads and writes ProgressBarProps as a JSON object whose two string fields use the keys
 * progress_color and background_color, both handled by one shared string adapter. fromJson records
 * in a bitmask which keys appeared. When either key is absent, it builds the object through a
 * constructor found by reflection that fills in defaults, and it caches that constructor after the
 * first lookup. toJson always writes both keys.
 */
package ai.nami.sdk_ui_extensions.ui.components

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

public class ProgressBarPropsJsonAdapter(moshi: Moshi) : JsonAdapter<ProgressBarProps>() {
  /**
   * selectName returns indices in this order, so cases 0 and 1 in fromJson must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("progress_color",
      "background_color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "progressColor")

  @Volatile
  private var constructorRef: Constructor<ProgressBarProps>? = null

  override fun fromJson(reader: JsonReader): ProgressBarProps {
    var progressColor: String? = null
    var backgroundColor: String? = null
    // Starts with all bits set, and each key read clears its bit, so -4 means both keys were
    // present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default.
          progressColor = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("progressColor", "progress_color", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          backgroundColor = stringAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("backgroundColor", "background_color", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -4) {
      ProgressBarProps(
          progressColor = progressColor!!,
          backgroundColor = backgroundColor!!
      )
    } else {
      // Example: if only progress_color is given, the mask is -2. Bit 1 stays set, so the
      // constructor uses the default for backgroundColor. Two threads racing on the cache at most
      // repeat the lookup.
      val localConstructor: Constructor<ProgressBarProps>? = this.constructorRef
      val constructor =
          localConstructor ?: ProgressBarProps::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      constructor.newInstance(
          progressColor,
          backgroundColor,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ProgressBarProps?) {
    // Null values are written only through a nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("progress_color")
    stringAdapter.toJson(writer, value.progressColor)
    writer.name("background_color")
    stringAdapter.toJson(writer, value.backgroundColor)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProgressBarProps").append(')') }
}
