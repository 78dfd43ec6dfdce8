/*
 * Contract for a text-and-image installation step that also carries a link, adding a single
 * callback for when the link is clicked.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepSimpleTextImageWithLinkView
import app.controller.LoginCommandHandler

interface PostInstallationStepSimpleTextImageWithLinkPresenter :
    BasePostInstallationStepPresenter<PostInstallationStepSimpleTextImageWithLinkView, LoginCommandHandler> {

    fun onWebLinkClicked()
}
