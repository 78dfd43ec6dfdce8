/*
 * Four row weights, ranking in-call header and participant before contact-list ones.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.util

enum class CallScreenRowItemWeightEnum(private val value: Int){
    IN_CALL_HEADER(0),
    IN_CALL_PARTICIPANT(1),
    CONTACT_LIST_HEADER(2),
    CONTACT_LIST_PARTICIPANT(3)
}
