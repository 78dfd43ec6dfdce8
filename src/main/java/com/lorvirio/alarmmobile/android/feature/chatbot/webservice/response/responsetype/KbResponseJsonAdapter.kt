/*
 * Converts between JSON objects and KbResponse values for Moshi. fromJson walks the object key by
 * key and hands each known key to a child adapter. It clears one bit of a mask per property read,
 * and the final mask chooses between the primary constructor and a cached reflective constructor
 * that fills in Kotlin defaults for missing keys. toJson writes all seven stored properties in a
 * fixed order. The child adapters are created once from the given Moshi instance and shared by
 * both directions.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.chatbot.businessobject.RelatedArticle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class KbResponseJsonAdapter(moshi: Moshi) : JsonAdapter<KbResponse>() {
    /**
     * The position in this list is what selectName returns, so it must match the when cases; index
     * 1 reads the JSON key "parentArticleLink" into the parentArticle property.
     */
    private val options = JsonReader.Options.of(
        "summaryContent",
        "parentArticleLink",
        "navLink",
        "articleGuid",
        "interactionId",
        "relatedArticles",
        "errorResponse"
    )

    /**
     * One String adapter, created once, serves all four string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "summaryContent"
    )

    /**
     * Typed as nullable because parentArticle may be null, so case 1 has no null check.
     */
    private val relatedArticleAdapter: JsonAdapter<RelatedArticle?> = moshi.adapter(
        RelatedArticle::class.java,
        emptySet(),
        "parentArticle"
    )

    private val relatedArticlesAdapter: JsonAdapter<List<RelatedArticle>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RelatedArticle::class.java
        ),
        emptySet(),
        "relatedArticles"
    )

    private val errorResponseAdapter: JsonAdapter<ErrorResponse> = moshi.adapter(
        ErrorResponse::class.java,
        emptySet(),
        "errorResponse"
    )

    /**
     * Filled on the first call that needs defaults and reused after that; racing threads may each
     * look it up, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<KbResponse>? = null

    override fun fromJson(reader: JsonReader): KbResponse {
        var summaryContent: String? = null
        var parentArticle: RelatedArticle? = null
        var navLink: String? = null
        var articleGuid: String? = null
        var interactionId: String? = null
        var relatedArticles: List<RelatedArticle>? = null
        var errorResponse: ErrorResponse? = null
        // A cleared bit marks a property read from JSON; set bits fall back to defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped with their values, so extra fields from the
                    // service are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    summaryContent = stringAdapter.fromJson(reader)
                    // A JSON null for a non-null property throws instead of using its default;
                    // every case except case 1 checks this.
                    if (summaryContent == null) {
                        throw JsonUtil.unexpectedNull(
                            "summaryContent", "summaryContent", reader
                        )
                    }
                    // Each case clears the bit equal to its option index, from bit 0 for
                    // summaryContent to bit 6 for errorResponse. A repeated key overwrites the
                    // value and clears the same bit again.
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_1110.toInt()
                }
                1 -> {
                    // A JSON null is accepted here and still clears bit 1, so the result keeps
                    // null.
                    parentArticle = relatedArticleAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_1101.toInt()
                }
                2 -> {
                    navLink = stringAdapter.fromJson(reader)
                    if (navLink == null) {
                        throw JsonUtil.unexpectedNull(
                            "navLink", "navLink", reader
                        )
                    }
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_1011.toInt()
                }
                3 -> {
                    articleGuid = stringAdapter.fromJson(reader)
                    if (articleGuid == null) {
                        throw JsonUtil.unexpectedNull(
                            "articleGuid", "articleGuid", reader
                        )
                    }
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_0111.toInt()
                }
                4 -> {
                    interactionId = stringAdapter.fromJson(reader)
                    if (interactionId == null) {
                        throw JsonUtil.unexpectedNull(
                            "interactionId", "interactionId", reader
                        )
                    }
                    // Clears bit 4: the literal is wider than 32 bits, and toInt keeps only its
                    // low 32 bits, 0xFFFFFFEF.
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_1111_1110_1111.toInt()
                }
                5 -> {
                    relatedArticles = relatedArticlesAdapter.fromJson(reader)
                    if (relatedArticles == null) {
                        throw JsonUtil.unexpectedNull(
                            "relatedArticles", "relatedArticles", reader
                        )
                    }
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1101_1111.toInt()
                }
                6 -> {
                    errorResponse = errorResponseAdapter.fromJson(reader)
                    if (errorResponse == null) {
                        throw JsonUtil.unexpectedNull(
                            "errorResponse", "errorResponse", reader
                        )
                    }
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1011_1111.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 has bits 0 to 6 cleared, meaning all seven keys were present, so every !!
        // below holds.
        return if (mask0 == 0b1111_1111_1111_1111_1111_1111_1000_0000.toInt()) {
            KbResponse(
                summaryContent!!,
                parentArticle,
                navLink!!,
                articleGuid!!,
                interactionId!!,
                relatedArticles!!,
                errorResponse!!
            )
        } else {
            // Example: a payload with only summaryContent and navLink ends with mask 0xFFFFFFFA.
            // Bits 1, 3, 4, 5 and 6 stay set, so the synthetic constructor uses null for
            // parentArticle, "" for the two ids, an empty list and ErrorResponse().
            val constructor = constructorRef
                ?: KbResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    RelatedArticle::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    ErrorResponse::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // The arguments must follow the parameter types looked up above: seven values, then
            // the mask, then null for the marker.
            constructor.newInstance(
                summaryContent,
                parentArticle,
                navLink,
                articleGuid,
                interactionId,
                relatedArticles,
                errorResponse,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: KbResponse?) {
        // Null values are refused; callers that need null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every stored property is written, defaults included. parentArticle goes out under
        // "parentArticleLink", so fromJson reads it back. The computed sourceTitle, sourceUrl and
        // allArticles are not written.
        writer.beginObject()
        writer.name("summaryContent")
        stringAdapter.toJson(writer, value_.summaryContent)
        writer.name("parentArticleLink")
        relatedArticleAdapter.toJson(writer, value_.parentArticle)
        writer.name("navLink")
        stringAdapter.toJson(writer, value_.navLink)
        writer.name("articleGuid")
        stringAdapter.toJson(writer, value_.articleGuid)
        writer.name("interactionId")
        stringAdapter.toJson(writer, value_.interactionId)
        writer.name("relatedArticles")
        relatedArticlesAdapter.toJson(writer, value_.relatedArticles)
        writer.name("errorResponse")
        errorResponseAdapter.toJson(writer, value_.errorResponse)
        writer.endObject()
    }

    override fun toString(): String {
        // 32 is the exact result length: 21 for "GeneratedJsonAdapter(", 10 for "KbResponse" and 1
        // for ")".
        return StringBuilder(32)
            .append("GeneratedJsonAdapter(").append("KbResponse")
            .append(')')
            .toString()
    }
}
