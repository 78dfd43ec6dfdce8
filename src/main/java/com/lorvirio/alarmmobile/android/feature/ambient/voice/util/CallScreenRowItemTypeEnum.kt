/*
 * Maps each call screen row kind to a numeric adapter view type.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.util

enum class CallScreenRowItemTypeEnum(val viewType: Int) {
    HEADER(0),
    PARTICIPANT(1);
}
