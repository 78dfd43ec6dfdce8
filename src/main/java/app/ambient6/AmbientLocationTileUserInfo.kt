package app.ambient6

import app.ambient3.InitialModel

/**
 * By default there is no nickname or photo URL, and nickNameInitialModel is a new InitialModel().
 */
data class AmbientLocationTileUserInfo(
    var nickname: String = "",
    var nickNameInitialModel: InitialModel = InitialModel(),
    var profilePhotoUrl: String = "",
)
