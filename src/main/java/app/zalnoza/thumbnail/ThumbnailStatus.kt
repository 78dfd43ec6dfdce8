package app.zalnoza.thumbnail

/**
 * Sealed, so a when over these three states needs no else branch.
 */
sealed class ThumbnailStatus {
    data object Loading : ThumbnailStatus()
    data object Loaded : ThumbnailStatus()
    data object Disabled : ThumbnailStatus()
}
