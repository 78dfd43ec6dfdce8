/*
 * Converts TemplateAlertDialogAction to and from a JSON object, handing each value to a Moshi
 * adapter for its type. fromJson records in a bit mask which names appeared. It then calls the
 * primary constructor, or, when some name was missing, the Kotlin default-argument constructor
 * found by reflection and cached. toJson writes all four names in a fixed order.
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
public class TemplateAlertDialogActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<TemplateAlertDialogAction>() {
  /**
   * The position of each name here sets both the index selectName returns and the mask bit that
   * fromJson clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "actions", "destructive", "title")

  /**
   * Shared by action and title; the name argument only labels the property in error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "action")

  private val listAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "actions")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "destructive")

  /**
   * Filled on the first read that lacks a name, so later reads skip the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TemplateAlertDialogAction>? = null

  override fun fromJson(reader: JsonReader): TemplateAlertDialogAction {
    var action: String? = null
    var actions: List<String>? = null
    var destructive: Boolean? = null
    var title: String? = null
    // Every bit starts set, and each name found clears its bit: action 0, actions 1, destructive
    // 2, title 3. A repeated name overwrites the value, and its bit stays cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          actions = listAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          destructive = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          title = stringAdapter.fromJson(reader)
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
    // The four low bits are all cleared only when every name was present. Example: if only title
    // appears, the mask is 0xfffffff7, and the other three properties fall back to their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      return TemplateAlertDialogAction(
          action = action,
          actions = actions,
          destructive = destructive,
          title = title
      )
    }
    val localConstructor = this.constructorRef
    return if (localConstructor == null) {
      val constructor = TemplateAlertDialogAction::class.java.getDeclaredConstructor(
          String::class.java, List::class.java, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      // The synthetic constructor replaces each parameter whose mask bit is still set with its
      // declared default; the trailing null fills the marker parameter.
      constructor.newInstance(action, actions, destructive, title, mask0, null)
    } else {
      localConstructor.newInstance(action, actions, destructive, title, mask0, null)
    }
  }

  /**
   * Null properties are still named and passed as they are to the delegate adapters.
   */
  override fun toJson(writer: JsonWriter, value_: TemplateAlertDialogAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("actions")
    listAdapter.toJson(writer, value_.actions)
    writer.name("destructive")
    booleanAdapter.toJson(writer, value_.destructive)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * 47 is the exact length of the result.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TemplateAlertDialogAction").append(')')
     }
}
