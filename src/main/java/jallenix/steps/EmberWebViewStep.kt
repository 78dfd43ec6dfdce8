/*
 * Defines a post-installation web view step for one screen. The screen id is stored at
 * construction, and createFragment combines it with a string built from the camera's state and
 * install step and a fixed additional set-up title.
 */
package jallenix.steps

import app.jallenix.wizard.VideoDeviceWebViewInfo
import app.resources2.StringResources
import app.screen2.ScreenId
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationEmberWebViewFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class EmberWebViewStep(webViewItemEnum: ScreenId) :
    PostInstallationStep() {
    init {
        mWebViewItem = webViewItemEnum
    }

    override fun shouldDisplay(): Boolean {
        return true
    }

    /**
     * The camera must be non-null because its stateCode and installStep are joined with a dash,
     * for example stateCode 4 and installStep 2 give "4-2".
     */
    override fun createFragment(camera: SharedInstallingCamera, position: Int): AlarmFragment {
        return PostInstallationEmberWebViewFragment.newInstance(
            VideoDeviceWebViewInfo(
                mWebViewItem,
                "${camera.stateCode}-${camera.installStep}",
                StringResources.camera_installations_additional_set_up,
            ),
            camera,
            position,
        )
    }
}
