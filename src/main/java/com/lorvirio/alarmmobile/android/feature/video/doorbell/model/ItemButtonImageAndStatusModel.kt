/*
 * Immutable holder of six values; as a data class it gets value-based equals, hashCode, copy and
 * component functions.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.model

data class ItemButtonImageAndStatusModel(val type: Int,
                                         val numItems: Int,
                                         val status: Int,
                                         val polling: Boolean,
                                         val all: Boolean,
                                         val shouldTint: Boolean)
