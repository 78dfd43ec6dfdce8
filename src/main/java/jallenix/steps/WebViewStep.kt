package jallenix.steps

import app.screen2.ScreenId
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.WebViewPostInstallationStepFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Post-Installation step showing a web page; the page reads its screen id back from the step.
 */
class WebViewStep(webViewItem: ScreenId) : PostInstallationStep() {
    init {
        mWebViewItem = webViewItem
    }

    override fun shouldDisplay(): Boolean {
        return true
    }

    override fun createFragment(camera: SharedInstallingCamera?, position: Int): AlarmFragment {
        return WebViewPostInstallationStepFragment.newInstance(camera, position)
    }
}
