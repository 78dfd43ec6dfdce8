/*
 * Pairs the title and description string resources for one page-description row.
 */
package com.lorvirio.alarmmobile.android.debug.pagedescription

data class PageDescriptionModel(
    val titleResId: Int,
    val descriptionResId: Int
)
