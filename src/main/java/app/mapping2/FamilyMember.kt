/*
 * Builds profile-creation parameters from a family member's login data, passing the first four
 * values by position and always marking the encoded photo as jpg.
 */
package app.mapping2

import app.ambient6.CreateTalsaRenProfileParams
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model.FamilyMemberLoginModel

fun FamilyMemberLoginModel.toFamilyMember() = CreateTalsaRenProfileParams(
    loginId,
    loginName,
    emailAddress,
    nickname,
    encodedProfilePhoto = encodedProfilePhoto,
    encodedProfilePhotoType = "jpg",
    imeiNumber = imeiNumber
)
