/*
 * Extends the simple text-and-image step with secondary text, link text and a web view screen id
 * taken from the wrapper, so the page can offer a link. createFragment bundles these with the
 * inherited title, text and image into one config object for the link fragment.
 */
package jallenix.steps

import app.jallenix.wizard.PostInstallationStepSimpleTextImageWithLinkConfig
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps.PostInstallationStepWrapper
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepSimpleTextImageWithLinkFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class SimpleTextImageWithLinkStep(postInstallationStepWrapper: PostInstallationStepWrapper) :
    SimpleTextImageStep(postInstallationStepWrapper) {
    init {
        mSecondaryText = postInstallationStepWrapper.actionLabel
        mLinkText = postInstallationStepWrapper.caption
        // The screen id goes into the inherited mWebViewItem field, the same field
        // EmberWebViewStep fills in its init.
        mWebViewItem = postInstallationStepWrapper.cameraType
    }

    override fun shouldDisplay(): Boolean {
        return true
    }

    override fun createFragment(
        camera: SharedInstallingCamera?,
        position: Int,
    ): AlarmFragment {
        val config = PostInstallationStepSimpleTextImageWithLinkConfig(
            mTitle,
            mText,
            mSecondaryText,
            mImageLocation,
            mLinkText,
            mWebViewItem,
        )
        return PostInstallationStepSimpleTextImageWithLinkFragment.newInstance(
            camera,
            position,
            config,
        )
    }
}
