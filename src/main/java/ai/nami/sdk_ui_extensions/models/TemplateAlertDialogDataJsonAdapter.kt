/*
 * Converts TemplateAlertDialogData to and from a JSON object; nested actions go through the
 * adapter Moshi supplies for a list of TemplateAlertDialogAction. fromJson clears one mask bit for
 * each name it finds. When any bit stays set, it builds the object through the cached Kotlin
 * default-argument constructor, so missing names take their declared defaults. toJson writes every
 * property under its JSON name, including "is_cancelable".
 */
package ai.nami.sdk_ui_extensions.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION_ERROR",
    "RedundantVisibilityModifier", "UNUSED_PARAMETER", "ClassName", "REDUNDANT_PROJECTION",
    "RemoveRedundantBackticks", "LocalVariableName", "PropertyName")
public class TemplateAlertDialogDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<TemplateAlertDialogData>() {
  /**
   * The index of each name here sets both its when branch and its mask bit; the JSON name
   * "is_cancelable" is matched, not the Kotlin name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actions", "body", "title", "is_cancelable")

  private val actionsAdapter: JsonAdapter<List<TemplateAlertDialogAction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TemplateAlertDialogAction::class.java), emptySet(), "actions")

  /**
   * Serves both body and title.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "body")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCancelable")

  @Volatile
  private var constructorRef: Constructor<TemplateAlertDialogData>? = null

  override fun fromJson(reader: JsonReader): TemplateAlertDialogData {
    var actions: List<TemplateAlertDialogAction>? = null
    var body: String? = null
    var title: String? = null
    var isCancelable: Boolean? = null
    // Bits: actions 0, body 1, title 2, isCancelable 3. Unknown names are skipped and clear no
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          actions = actionsAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          body = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          isCancelable = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when all four names are present can the plain constructor be used; it receives the
    // parsed values with no defaults applied.
    if (mask0 == 0xfffffff0.toInt()) {
      return TemplateAlertDialogData(
          actions = actions,
          body = body,
          title = title,
          isCancelable = isCancelable
      )
    }
    // If "is_cancelable" is absent, bit 3 stays set, so the constructor supplies true. If the JSON
    // gives it as null, the bit is cleared and isCancelable stays null.
    val localConstructor = this.constructorRef
    return if (localConstructor == null) {
      val constructor = TemplateAlertDialogData::class.java.getDeclaredConstructor(
          List::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      // The mask tells the synthetic constructor which defaults to apply; null fills its marker
      // parameter.
      constructor.newInstance(actions, body, title, isCancelable, mask0, null)
    } else {
      localConstructor.newInstance(actions, body, title, isCancelable, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TemplateAlertDialogData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actions")
    actionsAdapter.toJson(writer, value_.actions)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("is_cancelable")
    booleanAdapter.toJson(writer, value_.isCancelable)
    writer.endObject()
  }

  /**
   * 45 is the exact length of the result.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TemplateAlertDialogData").append(')')
     }
}
