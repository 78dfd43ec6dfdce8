/*
 * Holds one section of discover articles read through Moshi; any field missing from the JSON falls
 * back to an empty list, empty string, zero or false.
 */
package com.lorvirio.alarmmobile.android.feature.discover.webservices.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverArticleGroupItem (
    val articleList: List<DiscoverArticleItem> = ArrayList(),
    val sectionName: String = "",
    val sectionId: Int = 0,
    val hasMoreContent: Boolean = false
)
