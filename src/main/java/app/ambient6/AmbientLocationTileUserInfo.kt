package app.ambient6

import app.ambient3.AmbientInitialModel

/**
 * By default there is no nickname or photo URL, and nickNameInitialModel is a new AmbientInitialModel().
 */
data class AmbientLocationTileUserInfo(
    var nickname: String = "",
    var nickNameInitialModel: AmbientInitialModel = AmbientInitialModel(),
    var profilePhotoUrl: String = "",
)
