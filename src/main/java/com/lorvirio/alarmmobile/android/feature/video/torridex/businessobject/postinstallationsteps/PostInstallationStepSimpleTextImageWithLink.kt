/*
 * Describes a post-installation step with a title, a main and a secondary text, an image, and a
 * link that leads to a web view screen, and builds the fragment that shows it. The step is always
 * supported. Its fragment gets the camera, the step count and a config bundling the inherited and
 * own fields.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps

import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum
import app.jallenix.wizard.PostInstallationStepSimpleTextImageWithLinkConfig
import app.screen2.ScreenId
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepSimpleTextImageWithLinkFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * The constructor takes title, text and image in a different order from the parent's image, text,
 * title, and all are Strings, so mixed-up arguments still compile.
 */
class PostInstallationStepSimpleTextImageWithLink(
    title: String,
    text: String,
    private val mSecondaryText: String,
    imageLocation: String,
    private val mLinkText: String,
    private val mWebViewItem: WebViewItemEnum
) : PostInstallationStepSimpleTextImage(imageLocation, text, title) {


    override fun isSupported(): Boolean = true

    override fun getPostInstallationFragment(camera: SharedInstallingCamera, numberOfSteps: Int): AlarmFragment {
        val config = PostInstallationStepSimpleTextImageWithLinkConfig(
            mTitle,
            mText,
            mSecondaryText,
            mImageLocation,
            mLinkText,
            // The link opens the screen with the web view item's number.
            ScreenId.findByValue(mWebViewItem.value)
        )

        return PostInstallationStepSimpleTextImageWithLinkFragment.newInstance(camera, numberOfSteps, config)
    }
}
