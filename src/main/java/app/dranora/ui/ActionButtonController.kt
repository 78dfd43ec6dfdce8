/*
 * Switches an optional image and selector between highlighted and plain looks, and stores click
 * listeners by CameraActionType. Of these listeners, only the PRIMARY one is attached to the image
 * here.
 */
package app.dranora.ui

import android.view.View
import android.widget.ImageView
import app.res.ColorRes
import app.ui.tintDrawableFromResource

internal class ActionButtonController(
        private val image: ImageView?,
        private val selector: View?
) {

    private val listeners = mutableMapOf<CameraActionType, View.OnClickListener>()

    /**
     * A null image or selector is skipped, so either view may be absent.
     */
    fun highlight() {
        image?.tintDrawableFromResource(ColorRes.adc_accent_uiblue)
        selector?.visibility = View.VISIBLE
    }

    fun unhighlight() {
        image?.tintDrawableFromResource(ColorRes.base_gray_60)
        selector?.visibility = View.GONE
    }

    fun setListener(type: CameraActionType, clickListener: View.OnClickListener) {
        listeners[type] = clickListener
        // The image's click handler reads the map on every click, so a later PRIMARY registration
        // takes effect without re-wiring. A RESTORE listener is only stored in the map.
        if (type == CameraActionType.PRIMARY) image?.setOnClickListener {
            listeners[type]?.onClick(it)
        }
    }
}
