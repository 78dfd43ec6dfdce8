package livevideo

/**
 * Whether the live-video overlays are switched on, which the overlay presenters' canUseOverlays
 * reads beside LayoutManagerState.isStackedAllowed.
 */
object OverlayFactory {
    fun isEnabled(): Boolean = throw UnsupportedOperationException("whether the overlays are enabled is not given by any file")
}
