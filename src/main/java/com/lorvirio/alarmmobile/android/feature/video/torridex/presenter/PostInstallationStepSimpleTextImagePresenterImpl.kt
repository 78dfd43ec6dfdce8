/*
 * Presents a fixed post-installation step that shows an image, text and title from its
 * configuration. It issues no requests of its own and uses a no-op command handler as its
 * component.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.ambient.data.SystemGroupStore
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepSimpleTextImageView
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.jallenix.wizard.PostInstallationStepSimpleTextImageConfig

@StabilityInferred(parameters = 0)
class PostInstallationStepSimpleTextImagePresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    camera: SharedInstallingCamera?,
    position: Int,
    config: PostInstallationStepSimpleTextImageConfig,
    ) :
    BasePostInstallationStepPresenterImpl<PostInstallationStepSimpleTextImageView, LoginCommandHandler>(
        application,
        msaManager,
        requestProcessor,
        camera,
        position
    ), BasePostInstallationStepPresenter<PostInstallationStepSimpleTextImageView, LoginCommandHandler> {

    /**
     * Kept for onResume6, which reads it each time the step resumes.
     */
    private val textImageConfig: PostInstallationStepSimpleTextImageConfig = config

        /**
         * A fresh no-op handler is returned on each call.
         */
        override fun createComponent(): NoOpCommandHandler {
            return NoOpCommandHandler()
        }

    /**
     * Sets the image, text and title after the base resume work, and does so on every resume
     * rather than once, so the view is refilled from the configuration whenever the step resumes.
     */
    override fun onResume6() {
        super.onResume6()
        view?.run {
            loadImage(textImageConfig.imageLocation)
            showText(textImageConfig.text)
            setTitle(textImageConfig.title)
        }
    }
}
