/*
 * Presents a post-installation step built from its configuration, setting the image, text, title,
 * secondary text and link text on the view on every resume. Clicking the link opens the configured
 * web view screen for the shared camera's model name. No requests are made, and the component is a
 * no-op handler.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.ambient.data.SystemGroupStore
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepSimpleTextImageWithLinkView
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.jallenix.wizard.PostInstallationStepSimpleTextImageWithLinkConfig

@StabilityInferred(parameters = 0)
class PostInstallationStepSimpleTextImageWithLinkPresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    camera: SharedInstallingCamera?,
    position: Int,
    config: PostInstallationStepSimpleTextImageWithLinkConfig,

    ) :
    BasePostInstallationStepPresenterImpl<PostInstallationStepSimpleTextImageWithLinkView, LoginCommandHandler>(
        application,
        msaManager,
        requestProcessor,
        camera,
        position
    ), PostInstallationStepSimpleTextImageWithLinkPresenter {

    private val linkConfig: PostInstallationStepSimpleTextImageWithLinkConfig = config

    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    /**
     * The destination comes from the configuration, so it is the same for every camera; only the
     * model name passed along differs.
     */
    override fun onWebLinkClicked() {
        view?.openWebView(linkConfig.webViewForLink, mCamera.modelName)
    }

    override fun onResume6() {
        // The base resume work runs before the view is filled.
        super.onResume6()

        view?.run {
            loadImage(linkConfig.imageLocation)
            showText(linkConfig.text)
            setTitle(linkConfig.title)
            setSecondaryText(linkConfig.secondaryText)
            setLinkText(linkConfig.linkText)
        }
    }
}
