/*
 * Holds a category id and lists of event types, device ids and user ids, each defaulting to empty.
 */
package com.lorvirio.alarmmobile.model.aisearch.businessobject

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseCategory(
  val categoryId: String = "",
  val eventTypes: List<String> = emptyList(),
  val deviceIds : List<String> = emptyList(),
  val userIds: List<String> = emptyList()
)
