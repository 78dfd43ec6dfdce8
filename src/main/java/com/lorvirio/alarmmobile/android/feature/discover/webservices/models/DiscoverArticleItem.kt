/*
 * Describes one article within a discover section as read through Moshi; thumbnailUrl and altText
 * may be null, while the other fields default to empty strings or false.
 */
package com.lorvirio.alarmmobile.android.feature.discover.webservices.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverArticleItem (
        val thumbnailUrl: String? = "",
        val altText: String? = "",
        val articleId: String = "",
        val title: String = "",
        val newDesignation: Boolean = false,
        val contentType: String = "",
        val isNewArticle: Boolean = false,
        val id: String = "",
) {
    companion object {
    }

}
