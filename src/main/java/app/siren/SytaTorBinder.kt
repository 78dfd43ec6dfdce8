/*
 * Renders a siren state onto a camera siren view binding and reports clicks. For each state,
 * applyState chooses the icon or progress bar, the info text and its colour, and the background.
 * It then stores content states in the container's tag. The click listener reads that tag back and
 * passes it to the callback, falling back to an inactive state with a visible button when no tag
 * is stored. Hidden and Shown change only the container's visibility.
 */
package app.siren

import android.view.View

import androidx.annotation.DrawableRes

import app.resources2.R2.ColorResources
import app.resources2.R2.DrawableResources
import app.resources2.R2.StringResources
import app.ui.binding2.CameraSirenBinding

import compat.ContextColors

fun CameraSirenBinding.bindOnClick(onClick: (SytaTor) -> Unit) {
    container.setOnClickListener {
        dispatchClick(onClick, it)
    }
}

// use View from callback parameter
private fun dispatchClick(onClick: (SytaTor) -> Unit, view: View) {
    // A null tag, present until a content state has been applied, yields Inactive(showButton =
    // true).
    onClick(view.getTag() as SytaTor? ?: SytaTor.Inactive(showButton = true))
}

private fun CameraSirenBinding.setContainerVisible(isVisible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden container takes no layout space.
    container.visibility = if (isVisible) View.VISIBLE else View.GONE
}

private fun CameraSirenBinding.showActiveState(
    isCompact: Boolean,
    @DrawableRes activeBackground: Int
) {
    sirenIcon.visibility = View.VISIBLE
    progressBar.visibility = View.GONE
    sirenInfo.apply {
        setText(StringResources.live_video_siren_active)
        // In the compact active state the label is hidden, leaving only the icon on the active
        // background.
        visibility = if (isCompact) View.GONE else View.VISIBLE
        setTextColor(ContextColors.getColor(root.context, ColorResources.white))
    }
    container.background =
        ContextColors.getDrawable(root.context, activeBackground)
}

private fun CameraSirenBinding.showInactiveState(
    @DrawableRes defaultBackground: Int
) {
    sirenIcon.visibility = View.VISIBLE
    progressBar.visibility = View.GONE
    sirenInfo.apply {
        visibility = View.GONE
        setTextColor(ContextColors.getColor(root.context, ColorResources.black))
    }
    container.background =
        ContextColors.getDrawable(root.context, defaultBackground)
}

private fun CameraSirenBinding.showPendingState(
    showInfo: Boolean,
    @DrawableRes defaultBackground: Int
){
    // Pending states show the progress bar in place of the icon.
    sirenIcon.visibility = View.GONE
    progressBar.visibility = View.VISIBLE
    sirenInfo.apply {
        setText(StringResources.live_video_siren_pending)
        visibility = if (showInfo) View.VISIBLE else View.GONE
        setTextColor(ContextColors.getColor(root.context, ColorResources.black))
    }
    container.background =
        ContextColors.getDrawable(root.context, defaultBackground)
}

private fun CameraSirenBinding.showPendingStopState(
    showInfo: Boolean,
    @DrawableRes activeBackground: Int
) {
    sirenIcon.visibility = View.GONE
    progressBar.visibility = View.VISIBLE
    sirenInfo.apply {
        setText(StringResources.live_video_siren_pending_stop)
        visibility = if (showInfo) View.VISIBLE else View.GONE
        setTextColor(ContextColors.getColor(root.context, ColorResources.white))
    }
    container.background =
        ContextColors.getDrawable(root.context, activeBackground)
}

fun CameraSirenBinding.applyState(
    state: SytaTor,
    @DrawableRes defaultBackground: Int = DrawableResources.background_camera_button,
    @DrawableRes activeBackground: Int = DrawableResources.background_siren_button_shape_red
) {
    when (state) {
        is SytaTor.Inactive -> {
            // When showButton is false nothing is redrawn, but the state is still stored in the
            // tag below.
            if (state.showButton)
                showInactiveState(defaultBackground)
        }
        is SytaTor.Active -> {
            if (state.showButton) showActiveState(state.isCompact, activeBackground)
        }
        is SytaTor.Pending ->
            showPendingState(!state.isCompact, defaultBackground)
        is SytaTor.PendingStop ->
            showPendingStopState(!state.isCompact, activeBackground)
        is SytaTor.Hidden -> setContainerVisible(false)
        is SytaTor.Shown -> setContainerVisible(true)
    }
    // Visibility-only states are not remembered as the click target's state
    if (state != SytaTor.Shown && state != SytaTor.Hidden) {
        // Because Hidden and Shown leave the tag untouched, a click after the container is shown
        // again still reports the last content state.
        container.tag = state
    }
}
