/*
 * Parcelable bundle of login details handed to the login screen; every field defaults to empty and
 * only imeiNumber is mutable.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FamilyMemberLoginModel(
    val loginId: String = "",
    val loginName: String = "",
    val nickname: String = "",
    val emailAddress: String = "",
    var imeiNumber: String = "",
    val encodedProfilePhoto: String = ""
) : Parcelable
