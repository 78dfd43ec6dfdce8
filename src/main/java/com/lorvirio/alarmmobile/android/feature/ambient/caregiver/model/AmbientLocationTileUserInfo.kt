/*
 * Mutable nickname, initials model and photo URL for a user, all defaulted; changing any var
 * changes equals and hashCode.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.AmbientInitialModel

data class AmbientLocationTileUserInfo(
        var nickname: String = "",
        var nickNameInitialModel: AmbientInitialModel = AmbientInitialModel(),
        var profilePhotoUrl: String = ""
)
