package com.lorvirio.alarmmobile.android.feature.video.manager

import android.app.Application
import app.util2.FutureResult

/**
 * Builds what [GoogleSignInManager] works with: the future a token is handed over in, and the helper
 * over the Google Sign-In client.
 */
class GoogleManagerDependencyProvider {

    fun provideConcreteFuture(): FutureResult<String> = FutureResult()

    internal fun providesGoogleSignInManagerHelper(application: Application): GoogleSignInManagerHelper =
        GoogleSignInManagerHelper(application)
}
