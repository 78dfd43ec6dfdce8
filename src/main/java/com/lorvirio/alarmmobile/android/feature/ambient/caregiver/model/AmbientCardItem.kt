package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.model

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.AmbientInitialModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.AmbientNoDeviceErrorUiModel

/**
 * Every field has a default, so AmbientCardItem() builds with gartaNiaId -1.
 * showStatusDescription is a var in the constructor, so changing it changes equals and hashCode.
 */
data class AmbientCardItem(
        val gartaNiaId: Int = -1,
        val imeiNumber: String = "",
        val nickName: String = "",
        val nickNameInitialModel: AmbientInitialModel = AmbientInitialModel(),
        val profilePhotoUrl: String = "",
        val inviteStatus: Int = 0,
        val issuesStatus: Int = 0,
        val flagIndicator: Int = 0,
        val lastActivityDescription: String = "",
        val shouldShowDetailInfo: Boolean = false,
        var showStatusDescription: Boolean = true,
        val isReadOnly: Boolean = false,
        val noDeviceErrorUiModel: AmbientNoDeviceErrorUiModel = AmbientNoDeviceErrorUiModel.EmptyUiModel
)
