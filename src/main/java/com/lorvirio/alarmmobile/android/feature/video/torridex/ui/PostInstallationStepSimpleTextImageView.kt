package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import app.cameras.installs.InstallationView
import app.controller.LoginCommandHandler
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.BasePostInstallationStepPresenter

/**
 * Step view with no step-specific calls; its presenter is the base step presenter.
 */
interface PostInstallationStepSimpleTextImageView :
    BasePostInstallationStepView<BasePostInstallationStepPresenter<PostInstallationStepSimpleTextImageView, LoginCommandHandler>>, InstallationView
