package com.lorvirio.alarmmobile.android.util

import android.os.Parcel

import java.util.Date

/**
 * Many parcel functions were updated / added in Android 10. This issue can be worked-around with a version check, but
 * it must be applied everywhere boolean values are read or written. The following extension functions for Parcel will
 * handle that version check for us to make things easier.
 */

fun Parcel.compatReadBoolean(versionUtilsAPI: VersionUtilsAPI = VersionUtilsKt) =
    if (versionUtilsAPI.isVersionAtLeast10()) readBoolean() else readInt() != 0

fun Parcel.compatWriteBoolean(value: Boolean, versionUtilsAPI: VersionUtilsAPI = VersionUtilsKt) {
    if (versionUtilsAPI.isVersionAtLeast10()) {
        writeBoolean(value)
    } else {
        writeInt(if (value) 1 else 0)
    }
}

fun <T: Enum<T>> Parcel.writeEnum(value: T?) = writeInt(value?.ordinal ?: -1)

fun Parcel.readStringOrEmpty() = readString() ?: ""

// Parcel can't write null date entries.
fun Parcel.readDateOrNull(): Date? = readLong().takeIf { it != 0L }?.let(::Date)
fun Parcel.writeDate(date: Date?) { writeLong(date?.time ?: 0L) }

fun <T: Any> Parcel.writeSet(value: Set<T>?) = writeList(value?.toList())
