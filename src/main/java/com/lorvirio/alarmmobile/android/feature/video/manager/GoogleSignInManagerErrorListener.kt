package com.lorvirio.alarmmobile.android.feature.video.manager

import androidx.annotation.StringRes

/**
 * Told by [GoogleSignInManager] when a Google sign-in fails with an error the user should see.
 */
interface GoogleSignInManagerErrorListener {

    fun showGoogleSignInErrorMessage(@StringRes messageId: Int)
}
