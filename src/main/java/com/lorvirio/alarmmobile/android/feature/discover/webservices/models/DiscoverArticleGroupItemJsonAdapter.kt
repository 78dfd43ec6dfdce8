/*
 * Converts DiscoverArticleGroupItem to and from JSON for Moshi, with one adapter per property.
 * fromJson reads the object once, stores each matched value and clears that field's bit in a mask.
 * If all four fields were seen, it calls the primary constructor. Otherwise it calls the
 * default-argument constructor by reflection, so the data class's defaults fill in what was
 * absent. toJson writes all four fields in declaration order.
 */
package com.lorvirio.alarmmobile.android.feature.discover.webservices.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class DiscoverArticleGroupItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscoverArticleGroupItem>() {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * below depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articleList", "sectionName",
            "sectionId", "hasMoreContent")

    private val articleListAdapter: JsonAdapter<List<DiscoverArticleItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DiscoverArticleItem::class.java), emptySet(), "articleList")

    private val sectionNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "sectionName")

    private val sectionIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "sectionId")

    private val hasMoreContentAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasMoreContent")

    /**
     * The default-argument constructor is looked up by reflection on first need and then reused;
     * volatile lets a value stored by one thread be seen by others.
     */
    @Volatile
    private var cachedConstructor: Constructor<DiscoverArticleGroupItem>? = null

    override fun toString(): String = StringBuilder(46).append("GeneratedJsonAdapter(").append("DiscoverArticleGroupItem").append(')').toString()

    override fun fromJson(reader: JsonReader): DiscoverArticleGroupItem {
        var articleList: List<DiscoverArticleItem>? = null
        var sectionName: String? = null
        // The primitive slots start at their defaults instead of null, so the reflective call
        // never passes null for an int or boolean parameter; the mask still decides whether the
        // default is applied.
        var sectionId: Int? = 0
        var hasMoreContent: Boolean? = false
        // All bits set means no field has been seen yet; each branch clears only its own bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options has its name and value skipped, so unknown keys are
                    // ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    articleList = this.articleListAdapter.fromJson(reader)
                    if (articleList == null) {
                        // An explicit JSON null for a non-null property fails here instead of
                        // falling back to the default.
                        throw JsonUtil.unexpectedNull("articleList", "articleList", reader)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    sectionName = this.sectionNameAdapter.fromJson(reader)
                    if (sectionName == null) {
                        throw JsonUtil.unexpectedNull("sectionName", "sectionName", reader)
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    sectionId = this.sectionIdAdapter.fromJson(reader)
                    if (sectionId == null) {
                        throw JsonUtil.unexpectedNull("sectionId", "sectionId", reader)
                    }
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    hasMoreContent = this.hasMoreContentAdapter.fromJson(reader)
                    if (hasMoreContent == null) {
                        throw JsonUtil.unexpectedNull("hasMoreContent", "hasMoreContent", reader)
                    }
                    mask = mask and 0x8.inv()
                }
                else // Unknown name, skip
                -> {
                }
            }
        }
        reader.endObject()
        // Clearing the low four bits of -1 gives -16, so this branch runs only when every field
        // was present. Example: if only sectionName and sectionId arrive, -1 & ~2 & ~4 = -7; bits
        // 0 and 3 stay set, so articleList and hasMoreContent take their defaults.
        if (mask == -16) {
            return DiscoverArticleGroupItem(articleList!!, sectionName!!, sectionId!!, hasMoreContent!!)
        } else {
            var localConstructor = this.cachedConstructor
            if (localConstructor == null) {
                // The signature is the four property types followed by the int mask and the marker
                // parameter that Kotlin adds to a constructor with default arguments.
                localConstructor = DiscoverArticleGroupItem::class.java.getDeclaredConstructor(List::class.java,String::class.java,Int::class.javaPrimitiveType,Boolean::class.javaPrimitiveType,Int::class.javaPrimitiveType,JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor
            }
            // A missing articleList or sectionName is passed as null; its set mask bit makes the
            // constructor put the declared default in its place.
            return localConstructor.newInstance(articleList, sectionName, sectionId, hasMoreContent,
                    mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DiscoverArticleGroupItem?) {
        if (value_ == null) {
            // Null values are refused; callers that need null written must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("articleList")
            this.articleListAdapter.toJson(writer, value_.articleList)
            writer.name("sectionName")
            this.sectionNameAdapter.toJson(writer, value_.sectionName)
            writer.name("sectionId")
            this.sectionIdAdapter.toJson(writer, value_.sectionId)
            writer.name("hasMoreContent")
            this.hasMoreContentAdapter.toJson(writer, value_.hasMoreContent)
            writer.endObject()
        }
    }
}
