package com.lorvirio.alarmmobile.android.feature.chatbot.webservice.response.responsetype

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.chatbot.businessobject.RelatedArticle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response object from the chatbot web service
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class KbResponse(
    val summaryContent: String = "",

    @Json(name = "parentArticleLink")
    val parentArticle: RelatedArticle? = null,

    val navLink: String = "",

    val articleGuid: String = "",

    val interactionId: String = "",

    val relatedArticles: List<RelatedArticle> = emptyList(),

    val errorResponse: ErrorResponse = ErrorResponse()
) {
    /**
     * Combined list of all articles. The primary article and the related articles, if any.
     */
    /** The article that the answer was taken from. */
    val sourceTitle: String get() = parentArticle?.title.orEmpty()
    val sourceUrl: String get() = parentArticle?.url.orEmpty()

    internal val allArticles: List<RelatedArticle> = ArrayList<RelatedArticle>().also {
        // The parent article goes first when present. A null parent is skipped, so the list is
        // empty when there are no articles at all.
        parentArticle?.let { article ->
            it.add(article)
        }
        // Related articles follow in the order the response listed them.
        it.addAll(relatedArticles)
    }
}
