package app.zalnoza.thumbnail

/**
 * Visibility state of a thumbnail's placeholder and progress bar. See
 * [ThumbnailViewBinder.updateLoadingState] for the View application.
 */
internal data class ThumbnailLoadingState(
    val isPlaceholderVisible: Boolean,
    val isProgressBarVisible: Boolean,
)
