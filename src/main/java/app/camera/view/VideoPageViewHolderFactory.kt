/*
 * Chooses the layout, the view type and the holder class by whether the feature screen is active.
 * When it is active, ViewHolderFactory supplies the grid layout, the holder and an
 * orientation-mode type. When it is not, the caller's layout, a PushTalkVideoPageViewHolder and
 * the DeviceKind's own value are used. getViewType checks the flag without a tag.
 */
package app.camera.view

import app.devices.ui.DeviceKind
import app.layout.ViewHolderFactory

object VideoPageViewHolderFactory {

    fun getLayoutId(tag: String, nonMvtuLayout: Int, isMVTUComboPlayer: Boolean): Int {
        return if (ViewHolderFactory.isFeatureScreenActive(tag)) {
            ViewHolderFactory.getGridItemLayout(isMVTUComboPlayer)
        } else {
            nonMvtuLayout
        }
    }

    fun createViewHolder(
        tag: String,
        viewType: Int,
        videoPageViewHolderParams: VideoPageViewHolderParams
    ): VideoPageViewHolder {
        return if (ViewHolderFactory.isFeatureScreenActive(tag)) {
            ViewHolderFactory.createVideoPageHolder(viewType, videoPageViewHolderParams)
        } else {
            PushTalkVideoPageViewHolder(videoPageViewHolderParams)
        }
    }

    fun getViewType(viewType: DeviceKind, isMVTUComboPlayer: Boolean): Int {
        return if (ViewHolderFactory.isFeatureScreenActive()) {
            ViewHolderFactory.getCameraOrientationMode(viewType, isMVTUComboPlayer)
        } else {
            viewType.value
        }
    }

}
