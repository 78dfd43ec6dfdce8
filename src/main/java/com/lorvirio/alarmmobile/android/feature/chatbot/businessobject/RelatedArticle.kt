/*
 * Holds an article title and url, each defaulting to an empty string, for JSON conversion by
 * RelatedArticleJsonAdapter.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.businessobject

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
public data class RelatedArticle(
    public val title: String = "",
    public val url: String = "",
)
