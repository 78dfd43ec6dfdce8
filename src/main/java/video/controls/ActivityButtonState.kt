/*
 * Models the activity button as a sealed set of singleton states carrying a layout weight, an icon
 * resource and an accessibility description, where nextState toggles between open and close and
 * the hidden state never leaves itself.
 */
package video.controls

import app.res.Drawables
import app.resources2.DrawableResources
import app.resources2.StringResources

sealed class ActivityButtonState(
    val weight: Float = 1f,
    val buttonIcon: Int = 0,
    val contentDescription: Int = 0
) {
    abstract fun nextState(): ActivityButtonState

    object OpenActivityButtonState : ActivityButtonState(
        1f,
        DrawableResources.icn_feature_activity,
        StringResources.accessibility_open_activity_button
    ) {
        override fun nextState(): CloseActivityButtonState = CloseActivityButtonState
    }

    object CloseActivityButtonState : ActivityButtonState(
        0.6f,
        Drawables.icn_close,
        StringResources.accessibility_close_activity_button
    ) {
        override fun nextState(): OpenActivityButtonState = OpenActivityButtonState
    }

    /**
     * Takes every default: weight 1, and 0 for both the icon and the description.
     */
    object HiddenActivityButtonState : ActivityButtonState() {
        override fun nextState(): HiddenActivityButtonState = this
    }
}
