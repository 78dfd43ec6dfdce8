package livevideo

/**
 * Whether the live-video overlays are switched on for every layout, which the overlay presenters'
 * canUseOverlays reads beside LayoutManagerState.isStackedAllowed. Like the app's other feature
 * switches (FeatureName.isEnabled), it is off, so overlays follow the stacked layouts.
 */
object OverlayFactory {
    fun isEnabled(): Boolean = false
}
