package app.camera.install

/**
 * One installable camera row; TorriDexAdapter diffs rows by id.
 */
data class InstallableModelItemView(
    val id: String,

    val modelName: String,

    val macAddress: String,

    val imageUrl: String,

    val canInstall: Boolean
)
