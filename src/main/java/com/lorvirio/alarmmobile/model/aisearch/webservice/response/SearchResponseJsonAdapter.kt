/*
 * Converts a SearchResponse to and from a JSON object with eight named members, handing each value
 * to a Moshi adapter for its type: String, List of ResponseCategory, Broadsight, Int and Boolean.
 * fromJson skips unknown names and throws on a JSON null for any known member. It clears bit i of
 * an int mask when it reads the member at index i of the options table. When every member was
 * read, it goes straight to the constructor. Any missing member sends the mask through the cached
 * Kotlin default-argument constructor, so SearchResponse's defaults fill the gaps. toJson always
 * writes all eight members in table order.
 */
package com.lorvirio.alarmmobile.model.aisearch.webservice.response

import com.lorvirio.alarmmobile.model.aisearch.businessobject.Broadsight
import com.lorvirio.alarmmobile.model.aisearch.businessobject.ResponseCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
  /**
   * The index order here fixes each member's mask bit, from activityFilterDescription at bit 0 to
   * videoQueryClass at bit 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activityFilterDescription",
      "videoFilterDescription", "startDateUtc", "endDateUtc",
      "categories", "broadsight", "queryClass", "videoQueryClass")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      kotlin.collections.emptySet(), "activityFilterDescription")
  /**
   * Each element is decoded by the ResponseCategory adapter that this Moshi instance resolves.
   */
  private val categoriesAdapter = moshi.adapter<List<ResponseCategory>>(
      Types.newParameterizedType(MutableList::class.java, ResponseCategory::class.java),
      kotlin.collections.emptySet(), "categories")
  private val broadsightAdapter: JsonAdapter<Broadsight> =
      moshi.adapter(Broadsight::class.java, setOf(), "broadsight")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
      "queryClass")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      setOf(), "videoQueryClass")
  /**
   * The default-argument constructor is looked up at most once per thread race and is then reused.
   */
  @Volatile
  private var constructor: Constructor<SearchResponse>? = null

  override fun fromJson(reader: JsonReader): SearchResponse {
    var activityFilterDescription: String? = null
    var videoFilterDescription: String? = null
    var startDateUtc: String? = null
    var endDateUtc: String? = null
    var categories: List<ResponseCategory>? = null
    var broadsight: Broadsight? = null
    // These two start non-null because the default-argument constructor takes them as primitive
    // int and boolean, which cannot receive null. When the member is absent, its mask bit makes
    // the constructor use the property default instead.
    var queryClass: Int? = 0
    var videoQueryClass : Boolean? = false
    // Every bit starts set, and each member read clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          activityFilterDescription = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "activityFilterDescription", "activityFilterDescription", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          videoFilterDescription = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "videoFilterDescription", "videoFilterDescription", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          startDateUtc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("startDateUtc",
              "startDateUtc", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          endDateUtc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("endDateUtc",
              "endDateUtc", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          categories = categoriesAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("categories",
              "categories", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          broadsight = broadsightAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("broadsight",
              "broadsight", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // The Int adapter is boxed, so a JSON null reaches the throw here instead of becoming 0.
          queryClass = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("queryClass",
              "queryClass", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          videoQueryClass = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("videoQueryClass",
              "videoQueryClass", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 has only bits 8 and above set, so all eight members were read. For example, a
    // body holding only queryClass leaves 0xffffffbf: queryClass keeps the value read and the
    // other seven properties take their defaults.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters present
      return SearchResponse(
          activityFilterDescription!!,
          videoFilterDescription!!,
          startDateUtc!!,
          endDateUtc!!,
          categories!!,
          broadsight!!,
          queryClass!!,
          videoQueryClass!!
      )
    }

    // The parameters follow the eight properties in order, then the int mask and the marker. If
    // this list differs from SearchResponse's constructor, getDeclaredConstructor throws
    // NoSuchMethodException.
    val localConstructor = this.constructor ?: SearchResponse::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        List::class.java, Broadsight::class.java, Int::class.javaPrimitiveType,
        Boolean::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructor = it }

    // Call the constructor with attributes and masks
    return localConstructor.newInstance(
        activityFilterDescription,
        videoFilterDescription,
        startDateUtc,
        endDateUtc,
        categories,
        broadsight,
        queryClass,
        videoQueryClass,
        mask0,
        null
    )
  }

  /**
   * A null value throws, so callers wanting null output must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SearchResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
          "values.")
    }
    writer.beginObject()
    writer.name("activityFilterDescription")
    stringAdapter.toJson(writer, value.activityFilterDescription)
    writer.name("videoFilterDescription")
    stringAdapter.toJson(writer, value.videoFilterDescription)
    writer.name("startDateUtc")
    stringAdapter.toJson(writer, value.startDateUtc)
    writer.name("endDateUtc")
    stringAdapter.toJson(writer, value.endDateUtc)
    writer.name("categories")
    categoriesAdapter.toJson(writer, value.categories)
    writer.name("broadsight")
    // The nested object is written by the Broadsight adapter resolved from Moshi, not by this
    // class.
    broadsightAdapter.toJson(writer, value.broadsight)
    writer.name("queryClass")
    intAdapter.toJson(writer, value.queryClass)
    writer.name("videoQueryClass")
    booleanAdapter.toJson(writer, value.videoQueryClass)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(SearchResponse)"
  }
}
