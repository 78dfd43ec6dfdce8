/*
 * Reads and writes a QuickFilterItem as a JSON object with PascalCase keys. fromJson matches each
 * name against the options table, stores each recognised value in a local, and clears one bit of
 * mask0 per field it reads. The final mask decides between the primary constructor and a
 * reflective defaults constructor, whose lookup is cached in constructorRef. toJson writes all
 * seven properties back in a fixed order through the same field adapters.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.lorvirio.alarmmobile.model.activityhistory.businessobject.CategoryFilterItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

public class QuickFilterItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuickFilterItem>() {
  /**
   * Option indexes 0 to 6 match the when branches in fromJson and the bit each branch clears, so
   * reordering these names means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("QuickFilterId", "Description",
      "DaysBack", "ContactIds", "HideOtherVideoClips", "Categories", "ShowOnlyOpenEyeEvents")

  /**
   * Shared by QuickFilterId and DaysBack; in the same way stringAdapter serves Description and
   * ContactIds, and booleanAdapter serves both flags.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "quickFilterId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hideOtherVideoClips")

  private val categoriesAdapter: JsonAdapter<List<CategoryFilterItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CategoryFilterItem::class.java), emptySet(), "categories")

  @Volatile
  private var constructorRef: Constructor<QuickFilterItem>? = null

  /**
   * Capacity 37 is exactly the result length: 21 characters of prefix, 15 of class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("QuickFilterItem").append(')') }

  override fun fromJson(reader: JsonReader): QuickFilterItem {
    var quickFilterId: Int = 0
    var description: String? = null
    var daysBack: Int = 0
    var contactIds: String? = null
    var hideOtherVideoClips: Boolean = false
    var categories: List<CategoryFilterItem>? = null
    var showOnlyOpenEyeEvents: Boolean = false
    // All 32 bits start set and bit n is cleared when option n is read, so a repeated key clears
    // the same bit again and the later value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are consumed together with their values, so extra fields in the
          // payload are ignored instead of failing the parse.
          reader.skipValue()
        }
        0 -> {
          // A JSON null for this key throws a JsonDataException naming both the Kotlin property
          // and the JSON key; every branch below handles null the same way.
          quickFilterId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("quickFilterId",
              "QuickFilterId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("description",
              "Description", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          daysBack = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("daysBack", "DaysBack",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          contactIds = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("contactIds",
              "ContactIds", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          hideOtherVideoClips = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "hideOtherVideoClips", "HideOtherVideoClips", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          categories = categoriesAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("categories",
              "Categories", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          showOnlyOpenEyeEvents = booleanAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("showOnlyOpenEyeEvents", "ShowOnlyOpenEyeEvents", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has exactly the low seven bits clear, so this branch runs only when every key was
    // present; the casts then hold because a bit is cleared only after a non-null value was
    // stored.
    return if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      QuickFilterItem(
        quickFilterId = quickFilterId,
        description = description as String,
        daysBack = daysBack,
        contactIds = contactIds as String,
        hideOtherVideoClips = hideOtherVideoClips,
        categories = categories as List<CategoryFilterItem>,
        showOnlyOpenEyeEvents = showOnlyOpenEyeEvents
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<QuickFilterItem> =
          this.constructorRef ?:
          QuickFilterItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, List::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The bits still set tell the defaults constructor which parameters take their declared
      // defaults; for example, reading only QuickFilterId and Description leaves mask0 at
      // 0xfffffffc, so the other five use defaults. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          quickFilterId,
          description,
          daysBack,
          contactIds,
          hideOtherVideoClips,
          categories,
          showOnlyOpenEyeEvents,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: QuickFilterItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, each name immediately before its
    // value.
    writer.beginObject()
    writer.name("QuickFilterId")
    intAdapter.toJson(writer, value_.quickFilterId)
    writer.name("Description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("DaysBack")
    intAdapter.toJson(writer, value_.daysBack)
    writer.name("ContactIds")
    stringAdapter.toJson(writer, value_.contactIds)
    writer.name("HideOtherVideoClips")
    booleanAdapter.toJson(writer, value_.hideOtherVideoClips)
    writer.name("Categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.name("ShowOnlyOpenEyeEvents")
    booleanAdapter.toJson(writer, value_.showOnlyOpenEyeEvents)
    writer.endObject()
  }
}
