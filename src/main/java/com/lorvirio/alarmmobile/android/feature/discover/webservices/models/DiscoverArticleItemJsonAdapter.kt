/*
 * Converts DiscoverArticleItem to and from JSON for Moshi, using three adapters shared across its
 * properties. fromJson reads the object once, storing each matched value and clearing its bit in a
 * mask. If all eight fields were seen, it uses the primary constructor. Otherwise it uses the
 * reflective default-argument constructor, so absent fields take the data class defaults. toJson
 * writes all eight fields in declaration order.
 */
package com.lorvirio.alarmmobile.android.feature.discover.webservices.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class DiscoverArticleItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscoverArticleItem>() {
    /**
     * The index of each name here is what selectName returns, and what each when branch matches
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnailUrl", "altText",
            "articleId", "title", "newDesignation", "contentType", "isNewArticle", "id")

    /**
     * This adapter is shared by thumbnailUrl and altText, the two nullable properties, so their
     * branches accept a null result without a check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "thumbnailUrl")

    /**
     * This single String adapter serves articleId, title, contentType and id; each of those
     * branches rejects null on its own.
     */
    private val articleIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "articleId")

    /**
     * Used for both newDesignation and isNewArticle.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "newDesignation")

    /**
     * Looked up by reflection the first time an object with missing fields is parsed, then reused;
     * volatile makes the stored value visible across threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<DiscoverArticleItem>? = null

    override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter(").append("DiscoverArticleItem").append(')').toString()

    override fun fromJson(reader: JsonReader): DiscoverArticleItem {
        var thumbnailUrl: String? = null
        var altText: String? = null
        var articleId: String? = null
        var title: String? = null
        // The boolean locals start at false rather than null, so the reflective call never passes
        // null into a primitive boolean parameter.
        var newDesignation: Boolean? = false
        var contentType: String? = null
        var isNewArticle: Boolean? = false
        var id: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has its name and value skipped, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property ends up null
                    // rather than taking its empty-string default.
                    thumbnailUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    altText = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    articleId = this.articleIdAdapter.fromJson(reader)
                    // An explicit null for a non-null property throws instead of using the
                    // default.
                    if (articleId == null) {
                        throw JsonUtil.unexpectedNull("articleId", "articleId", reader)
                    }
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    title = this.articleIdAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonUtil.unexpectedNull("title", "title", reader)
                    }
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    newDesignation = this.booleanAdapter.fromJson(reader)
                    if (newDesignation == null) {
                        throw JsonUtil.unexpectedNull("newDesignation", "newDesignation", reader)
                    }
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    contentType = this.articleIdAdapter.fromJson(reader)
                    if (contentType == null) {
                        throw JsonUtil.unexpectedNull("contentType", "contentType", reader)
                    }
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    isNewArticle = this.booleanAdapter.fromJson(reader)
                    if (isNewArticle == null) {
                        throw JsonUtil.unexpectedNull("isNewArticle", "isNewArticle", reader)
                    }
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    id = this.articleIdAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonUtil.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 0x80.inv()
                }
                else // Unknown name, skip
                -> {
                }
            }
        }
        reader.endObject()
        // Clearing the low eight bits of -1 gives -256, meaning every field was present. Example:
        // if only articleId and title arrive, -1 & ~4 & ~8 = -13; bits 0, 1, 4, 5, 6 and 7 remain
        // set, so those six properties take their defaults.
        if (mask == -256) {
            return DiscoverArticleItem(thumbnailUrl, altText, articleId!!, title!!, newDesignation!!, contentType!!, isNewArticle!!, id!!)
        } else {
            var localConstructor = this.cachedConstructor
            if (localConstructor == null) {
                // The signature is the eight property types, then the int mask and the marker
                // parameter of Kotlin's default-argument constructor.
                localConstructor = DiscoverArticleItem::class.java.getDeclaredConstructor(String::class.java,String::class.java,String::class.java,String::class.java,Boolean::class.javaPrimitiveType,String::class.java,Boolean::class.javaPrimitiveType,String::class.java,Int::class.javaPrimitiveType,JsonUtil.DEFAULT_CONSTRUCTOR_MARKER )
                this.cachedConstructor = localConstructor
            }
            // Missing strings are passed as null and missing booleans as false; the set mask bits
            // make the constructor replace them with the declared defaults.
            return localConstructor.newInstance(thumbnailUrl, altText, articleId, title,
                    newDesignation, contentType, isNewArticle, id, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DiscoverArticleItem?) {
        if (value_ == null) {
            // Null values are refused; wrap this adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("thumbnailUrl")
            this.stringAdapter.toJson(writer, value_.thumbnailUrl)
            writer.name("altText")
            this.stringAdapter.toJson(writer, value_.altText)
            writer.name("articleId")
            this.articleIdAdapter.toJson(writer, value_.articleId)
            writer.name("title")
            this.articleIdAdapter.toJson(writer, value_.title)
            writer.name("newDesignation")
            this.booleanAdapter.toJson(writer, value_.newDesignation)
            writer.name("contentType")
            this.articleIdAdapter.toJson(writer, value_.contentType)
            writer.name("isNewArticle")
            this.booleanAdapter.toJson(writer, value_.isNewArticle)
            writer.name("id")
            this.articleIdAdapter.toJson(writer, value_.id)
            writer.endObject()
        }
    }
}
