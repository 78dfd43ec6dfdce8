/*
 * Holds one task entry whose ten properties are all required when TaskItemJsonAdapter reads it
 * from JSON.
 */
package com.lorvirio.alarmmobile.model.tasklist.businessobject

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskItem(
    val loginId: Int,
    val status: Int,
    val type: Int,
    val customerId: Int,
    val taskLink: String,
    val isNativeTask: Boolean,
    val title: String,
    val description: String,
    val imageUrl: String,
    val glyphUrl: String
)
