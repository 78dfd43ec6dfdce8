/*
 * Declares the view for a post-installation step that shows secondary text and a link. It joins
 * the base step view, bound to its presenter, with InstallationView, and can open a web view
 * screen for a model name.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.PostInstallationStepSimpleTextImageWithLinkPresenter
import app.cameras.installs.InstallationView
import app.screen2.ScreenId

interface PostInstallationStepSimpleTextImageWithLinkView :
    BasePostInstallationStepView<PostInstallationStepSimpleTextImageWithLinkPresenter>, InstallationView {

    fun setSecondaryText(secondaryText: String)

    fun setLinkText(linkText: String)

    fun openWebView(webViewItemEnum: ScreenId, modelName: String)
}
