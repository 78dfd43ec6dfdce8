/*
 * Mutable card model in which every field has a default, so an item can be created empty and
 * filled in step by step.
 */
package app.ambient6

import app.ambient3.AmbientInitialModel
import app.ambient3.StatusMessage

/**
 * Defaults are 0 for ids and status codes, empty strings, showStatusDescription true, EmptyStatus
 * for noDeviceErrorUiModel and a null clickAction, so callers must null-check it before invoking.
 */
data class AmbientCardItem(
    var gartaNiaId: Int = 0,
    var imeiNumber: String = "",
    var nickName: String = "",
    var email: String = "",
    var nickNameInitialModel: AmbientInitialModel = AmbientInitialModel(),
    var profilePhotoUrl: String = "",

    var inviteStatus: Int = 0,
    var issuesStatus: Int = 0,
    var flagIndicator: Int = 0,
    var lastActivityDescription: String = "",
    var shouldShowDetailInfo: Boolean = false,
    var showStatusDescription: Boolean = true,

    var isReadOnly: Boolean = false,
    var noDeviceErrorUiModel: StatusMessage = StatusMessage.EmptyStatus,
    var mappedOnboardingStatus: Int = 0,
    var isClient: Boolean = false,
    var hasInvitePermission: Boolean = false,

    var clickAction: ((AmbientCardItem) -> Unit)? = null,
)
