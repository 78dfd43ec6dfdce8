package com.lorvirio.alarmmobile.android.feature.video.manager

import android.app.Application
import android.content.Intent
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task

/**
 * Helper class that wraps the Google Sign In API calls used by [GoogleSignInManager].
 */

internal class GoogleSignInManagerHelper(private val application: Application) {

    fun isSignedIntoGoogleAccount(): Boolean {

        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(application)

        // True whenever a last signed-in account is cached. A fresh token may still need
        // silentSignInToGoogle.
        return !(lastSignedInAccount == null)
    }

    fun getGoogleSignInIntent(clientId: String?): Intent {
        val googleSignInClient = getGoogleSignInClient(clientId)
        return googleSignInClient.signInIntent
    }

    fun getLastSignedInAccountEmail(): String {

        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(application)

        // Returns an empty string when no account is stored or it carries no email.
        return lastSignedInAccount?.email ?: ""
    }

    /**
     * Sign the current user out from google.
     */
    fun signOutFromGoogle(): Task<Void> {
        BaseLogger.d("Clearing the google sign in token, GoogleSignInManagerHelper is not null")
        // Sign-out uses a client that requests only the email. No client id is needed to clear the
        // account.
        val googleSignInClient = getGoogleSignInClient(null)
        return googleSignInClient.signOut()
    }

    /**
     * Sign in into a google account silently.
     */
    fun silentSignInToGoogle(clientId: String?): Task<GoogleSignInAccount> {
        val googleSignInClient = getGoogleSignInClient(clientId)
        return googleSignInClient.silentSignIn()
    }

    /** Builds a sign in client that requests the email, and an id token when a client id is given. */
    @Suppress("DEPRECATION")
    private fun getGoogleSignInClient(clientId: String?): GoogleSignInClient {

        // Every client requests the email so getLastSignedInAccountEmail can report it. An id
        // token is requested only when a client id is given.
        val gsoBuilder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()

        if (!(clientId == null)) {
            gsoBuilder.requestIdToken(clientId)
        }

        return GoogleSignIn.getClient(application, gsoBuilder.build())
    }
}
