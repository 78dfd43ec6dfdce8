package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import app.cameras.installs.InstallationView

/**
 * Step view with no step-specific calls, typed with a presenter of Any.
 */
interface PostInstallationStepSimpleTextImageView : BasePostInstallationStepView<Any>, InstallationView
