package com.lorvirio.alarmmobile.android.feature.video.live.view

/**
 * Which of a camera page's overlay buttons show: the overlaid fullscreen button (hidden while
 * already fullscreen) and the seasonal content button. Built with [Builder]; unset flags are false.
 */
class ButtonsVisibilityParams private constructor(
    val showOverlayedFullScreenButton: Boolean,
    val isFullscreen: Boolean,
    val showSeasonalContent: Boolean,
) {
    class Builder {
        private var showOverlayedFullScreenButton = false
        private var isFullscreen = false
        private var showSeasonalContent = false

        fun setShowOverlayedFullScreenButton(show: Boolean) = apply { showOverlayedFullScreenButton = show }

        fun setIsFullscreen(fullscreen: Boolean) = apply { isFullscreen = fullscreen }

        fun setShowSeasonalContent(show: Boolean) = apply { showSeasonalContent = show }

        fun build() = ButtonsVisibilityParams(showOverlayedFullScreenButton, isFullscreen, showSeasonalContent)
    }
}
