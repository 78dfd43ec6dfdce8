/*
 * Describes a menu entry read from JSON: a required Title plus a MenuType number and a
 * titleStringRes integer, both defaulting to 0.
 */
package com.lorvirio.alarmmobile.model.feature.enterprise

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemGroupMenuItem(
    @Json(name = "Title")
    var title: String,
    @Json(name = "MenuType")
    var menuTypeValue: Int = 0,
    var titleStringRes: Int = 0
) {

  companion object {
    fun empty() = SystemGroupMenuItem("", 0, 0)
  }
}
