package com.lorvirio.alarmmobile.android.feature.video.manager

import android.app.Application
import android.content.Intent
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.BaseActivity
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.android.activity.GoogleSignInHolderActivity
import app.util2.FutureResult as ConcreteFuture
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.google.android.gms.common.api.ApiException
import java.util.HashSet
import java.util.concurrent.TimeUnit
import net.java.truelicense.obfuscate.ObfuscatedString

/**
 *
 * this class provides all the necessary functions for us to be able to interact with the Google Sign In API,
 * and get a google sign in token for the currently logged in, or as the user logs in.
 */

object GoogleSignInManager {

    private lateinit var future: ConcreteFuture<String>

    private lateinit var googleManagerDependencyProvider: GoogleManagerDependencyProvider

    private lateinit var googleSignInManagerHelper: GoogleSignInManagerHelper

    /** This is the client id that will be used for google sign-in. */
    val PROD_CLIENT_ID: String = ObfuscatedString(longArrayOf(-274117235249183803L, -3653540521550479516L,
            -446708815007333069L, 216078317563847928L, -4834092732743912135L, 841245728249469304L,
            -3705176896350090114L, 1169135467325790087L, 3604382660488717646L, 717051307869710082L))
            .toString()

    /** Set of listeners to any Google Sign in - specific errors that might arise from a Google sign in attempt. */
    private val listeners = HashSet<GoogleSignInManagerErrorListener>()

    @Synchronized
    fun init(application: Application, googleManagerDependencyProvider: GoogleManagerDependencyProvider) {

        GoogleSignInManager.googleManagerDependencyProvider = googleManagerDependencyProvider
        // init must run before any other call, because reading the lateinit fields first throws.
        // Calling it again replaces the future and helper.
        future = googleManagerDependencyProvider.provideConcreteFuture()

        googleSignInManagerHelper = googleManagerDependencyProvider.providesGoogleSignInManagerHelper(application)
    }

    /**
     * Any views that deal with showing user-facing errors around Google Sign In are welcome to add themselves
     * here so that they are looped over for any potential errors.  Obviously this is the type of thing that needs to be used
     * with a very responsible grip - when the view is done with the GoogleSignInManager it should be removed.
     */
    fun registerAsGoogleManagerListener(listener: GoogleSignInManagerErrorListener) {
        // Listeners are kept in a set, so registering the same listener twice still notifies it
        // once, and one unregister removes it.
        listeners.add(listener)
    }

    /** Unregister from the google manager listener once we are done with the activity that created an error when calling Google Sign In */
    fun unregisterFromGoogleManagerListener(listener: GoogleSignInManagerErrorListener) {
        listeners.remove(listener)
    }

    /**
     * This will start the google sign in activity if no user is signed into a google account yet.
     */
    @Synchronized
    fun startGoogleSignInActivity(activity: BaseAlarmFragmentActivity, clientId: String) {
        // When an account is already signed in, nothing is started and the call is only logged.
        if (!isSignedIntoGoogleAccount()) {
            val intent = Intent(activity, GoogleSignInHolderActivity::class.java)
            intent.putExtra("CLIENT_ID", clientId)
            // Request code 777 distinguishes this result from the 234 used by startGoogleSignIn.
            activity.startActivityForResult(intent, 777)
        } else {
            BaseLogger.e("Invalid use of startGoogleSignInActivity, we already have a signed in user")
        }
    }

    fun startGoogleSignIn(activity: BaseActivity, clientId: String) {
        val signInIntent = googleSignInManagerHelper.getGoogleSignInIntent(clientId)
        activity.startActivityForResult(signInIntent, 234)
    }

    /**
     * This will allow us to acquire a google token for use with other authentications.  Defaults to empty string,
     * and can be empty string if the activities managed by this class cancel signing into google.
     */
    fun getGoogleSignInTokenAsync(clientId: String?): String {

        // An empty string means no token: a null clientId, a failed sign-in, or a null account or
        // idToken.
        var token = ""

        if (clientId == null) {
            BaseLogger.w("Cannot get google sign-in token as the clientId is null.")
            return token
        }

        val signedInTask = googleSignInManagerHelper.silentSignInToGoogle(clientId)

        // When the silent sign-in has already succeeded, the token is read directly and the shared
        // future is neither waited on nor replaced.
        if (signedInTask.isSuccessful) {
            token = signedInTask.getResult()?.idToken ?: ""
        } else {
            // A callback that comes after the wait has timed out fills this future, not the next one.
            val pending = future
            signedInTask.addOnCompleteListener { completedTask ->
                try {
                    val account = completedTask.getResult(ApiException::class.java)
                    pending.setValue(account?.idToken ?: "")
                } catch (e: ApiException) {
                    val statusCode = e.statusCode
                    BaseLogger.e("There was an error signing into google with exception: $e and status code $statusCode")
                    // Listeners are notified inside the completion callback, before the waiting
                    // caller is released with an empty token.
                    handleApiExceptionCode(e.statusCode)
                    pending.setValue("")
                }
            }
            // Blocks the caller for up to 30 seconds. The completion listener above is added
            // without an executor, so it runs on the main thread, and this must be called off it.
            token = pending.get(30, TimeUnit.SECONDS) ?: ""
            // Replace the future so we can continue handling further updates in the same user session.
            future = googleManagerDependencyProvider.provideConcreteFuture()
        }

        return token
    }

    /**
     * This will propagate errors that come from google sign-in that we received on our side as a [ApiException]
     */
    fun handleApiExceptionCode(statusCode: Int) {

        // Codes follow the Play services status codes: 4, 5 and 7 from CommonStatusCodes, and
        // 12500 to 12502 from GoogleSignInStatusCodes. Any other code gets the generic message.
        val messageToShow = when (statusCode) {
            4 -> -1 // sign in required; this is how we indicate that we do not need to show an error for something.
            5 -> R.string.gsi_invalid_account
            7 -> R.string.generic_dialog_network_error
            12500 -> R.string.gsi_sign_in_failed
            12501 -> R.string.gsi_sign_in_cancelled
            12502 -> R.string.gsi_sign_in_in_progress
            else -> R.string.gsi_generic_error
        }

        // -1 is not a string resource here. It only marks codes that must not reach listeners.
        // Every registered listener gets the same message.
        if (messageToShow != -1) {
            for (listener: GoogleSignInManagerErrorListener in listeners) {
                listener.showGoogleSignInErrorMessage(messageToShow)
            }
        }
    }

    @Synchronized
    fun clearGoogleSignInToken() {
        BaseLogger.d("Clearing the google sign in token in GoogleSignInManager")
        googleSignInManagerHelper.signOutFromGoogle()
    }

    @Synchronized
    fun isSignedIntoGoogleAccount(): Boolean {
        return googleSignInManagerHelper.isSignedIntoGoogleAccount()
    }

    @Synchronized
    fun getLastSignedInAccountEmail(): String {
        return googleSignInManagerHelper.getLastSignedInAccountEmail()
    }
}
