/*
 * Wraps the Google Sign-In API for one Application. Each sign-in or sign-out call builds a fresh
 * client that requests email, plus an ID token when a client id is given. Account queries read the
 * last signed-in account instead of using a client.
 */
package app.googlesignin

import android.app.Application
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import app.util4.Logger2

internal class GoogleSignInHelper constructor(private val application: Application) {

    private fun buildClient(clientId : String?): GoogleSignInClient {
        val builder: GoogleSignInOptions.Builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()


        // A null client id skips the ID-token request, so accounts from such a client carry no
        // idToken.
        if(clientId != null)
            builder.requestIdToken(clientId)

        val googleSignInOptions: GoogleSignInOptions = builder.build()
        return GoogleSignIn.getClient(application, googleSignInOptions)
    }

    fun getSignInIntent(clientId: String?): Intent  = buildClient(clientId).signInIntent

    /**
     * Returns an empty string both when no account is signed in and when the account's id is null.
     */
    fun getAccountId() : String {
        val account = GoogleSignIn.getLastSignedInAccount(application)
        return account?.id ?: ""
    }

    fun isSignedIn() : Boolean {
        val googleSignInAccount = GoogleSignIn.getLastSignedInAccount(application)
        return googleSignInAccount != null
    }

    fun signOut(): Task<Void> {
        Logger2.logDebug("Clearing the google sign in token, GoogleSignInManagerHelper is not null")
        // A client without a client id is enough for sign-out. The returned Task is not awaited
        // here.
        return buildClient(null).signOut()
    }

    /**
     * The returned task may already be complete. GoogleSignInManager.getSignInToken checks
     * isSuccessful before deciding whether to wait.
     */
    fun silentSignIn(clientId : String?): Task<GoogleSignInAccount> = buildClient(clientId).silentSignIn()

}
