/*
 * Binds one reusable filter row from either a single camera or a camera group, so both kinds of
 * entry share one layout. Each bind function sets the label and the icons, and shows or hides the
 * row and its divider from the model's flags. The private ImageView and TextView helpers turn a
 * boolean into a drawable, a tint or a typeface. Most of them return the view itself, so calls can
 * be chained.
 */
package app.camerafilter

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.ColorRes
import app.resources2.DrawableResources
import app.ui.binding2.GaldaLixItemBinding
import app.ui.tintDrawableFromResource
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraGroup
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.model.FilterCameraMember

/**
 * Invokes [method] on each of the [receivers].
 */
fun <P> applyToAll(receivers: Array<P>, method: P.() -> Unit) {
    // Receivers run in array order, and an empty array does nothing.
    for (receiver in receivers) {
        receiver.method()
    }
}

/**
 * Binds a camera entry to the filtering item row.
 */
fun GaldaLixItemBinding.bindMember(camera: FilterCameraMember) {
    txtItemName.text = camera.cameraName
    imgFirst.setSelectionIcon(camera.isSelected)
    // setDoorbellIcon returns the same view through apply, so the gray tint is chained on after
    // the new drawable is set.
    imgSecond.setDoorbellIcon(camera.isDoorbell).tintDrawableFromResource(ColorRes.gray_80)

    // GONE takes a hidden camera row out of the layout, so it leaves no gap.
    container.visibility = if (camera.isVisible) View.VISIBLE else View.GONE
    // The row the presenter flags (the first one shown) draws no divider.
    divider.visibility = if (!camera.isFirstVisible) View.VISIBLE else View.GONE
}

/**
 * Binds a group entry to the filtering item row.
 */
fun GaldaLixItemBinding.bindGroup(group: FilterCameraGroup) {
    txtItemName.text = group.groupName

    txtItemName.setSelectedStyle(group.isSelected)
    // Both icons take the same tint: accent blue when the group is selected, gray otherwise.
    applyToAll(arrayOf(imgFirst, imgSecond)) { setSelectedTint(group.isSelected) }

    // INVISIBLE, not GONE, keeps the first icon's space in the layout while the icon is hidden.
    imgFirst.visibility = if (group.isSelected) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }


    container.visibility = if (group.isVisible) {
        View.VISIBLE
    } else {
        View.GONE
    }

    // This uses the same rule as bindMember: only the row flagged isFirstVisible hides its
    // divider.
    divider.visibility = if (group.isFirstVisible) {
        View.GONE
    } else {
        View.VISIBLE
    }
}


/**
 * The helper returns the result of setImageResource, which is Unit, so unlike the helpers below it
 * cannot be chained.
 */
private fun ImageView.setSelectionIcon(isSelected: Boolean) = this.setImageResource(
    if (isSelected) {
        DrawableResources.mvtu_filtering_camera_selected
    } else {
        DrawableResources.mvtu_filtering_camera_unselected
    }
)

private fun ImageView.setDoorbellIcon(isDoorbell: Boolean) = this.apply {
    setImageResource(if (isDoorbell) DrawableResources.icn_doorbell else DrawableResources.icn_video_camera)
}

private fun ImageView.setSelectedTint(isSelected: Boolean) = this.apply {
    tintDrawableFromResource(if (isSelected) ColorRes.adc_accent_blue else ColorRes.gray_80)
}

private fun TextView.setSelectedStyle(isSelected: Boolean) = this.apply {
    setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
}
