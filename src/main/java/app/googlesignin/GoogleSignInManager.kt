/*
 * Process-wide singleton that fetches Google ID tokens, reports sign-in errors to registered
 * listeners, and starts the interactive sign-in screens. initialize must run before any other
 * member that touches the lateinit fields, or access throws. getSignInToken turns the asynchronous
 * silent sign-in into a blocking call: the task's completion listener fills a FutureResult, the
 * caller waits on it, and the future is then replaced. The object's monitor guards swapping and
 * filling that future.
 */
package app.googlesignin

import android.app.Application
import android.content.Intent
import com.lorvirio.alarmmobile.android.activity.GoogleSignInHolderActivity
import com.lorvirio.alarmmobile.android.activity.BaseActivity
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import app.resources2.StringResources
import app.util2.FutureResult
import app.util4.Logger2
import com.google.android.gms.tasks.Task
import net.java.truelicense.obfuscate.ObfuscatedString as PackedLongs
import java.util.concurrent.TimeUnit

/**
 * This class handles all the Google sign in logic.
 */
object GoogleSignInManager : GoogleSignInManagerApi {

    private lateinit var googleManagerDependencyProvider: GoogleSignInDependencies
    private lateinit var googleSignInManagerHelper: GoogleSignInHelper
    /**
     * Holds the single pending token result. Only the future that is current when a task completes
     * receives its value.
     */
    private lateinit var future: FutureResult<String>
    /**
     * A set, so adding the same listener twice notifies it once.
     */
    private val listeners: MutableSet<GoogleSignInListener> = HashSet()
    override fun addListener(listener: GoogleSignInListener) {
        listeners.add(listener)
    }

    /**
     * This will clear our sign in token that we store. This does not sign out of our application, just of GoogleSignIn.
     */
    @Synchronized
    override fun signOut() {
        Logger2.logDebug("Clearing the google sign in token in GoogleSignInManager")
        googleSignInManagerHelper.signOut()
    }

    @Synchronized
    override fun getAccountId() : String {
        return googleSignInManagerHelper.getAccountId()
    }

    override fun removeListener(listener: GoogleSignInListener) {
        listeners.remove(listener)
    }

    /**
     * Not synchronized, so a caller blocked waiting for the token does not hold the monitor that
     * the completion listener and the other synchronized methods need.
     */
    override fun getSignInToken(clientId: String?) : String {
        if (clientId == null) {
            Logger2.logWarning("Cannot get google sign-in token as the clientId is null.")
            return ""
        }

        // Start a silent sign in for the specified client id.
        val task = googleSignInManagerHelper.silentSignIn(clientId)
        // When the silent sign-in finished synchronously, the token is read directly and no future
        // is used.
        if (task.isSuccessful) {
            val account = task.result
            return account?.idToken ?: ""
        } else {
            // Wait up to 30 seconds for the sign in task to deliver the token.
            val pending = future
            // The `future === pending` check drops a completion that arrives after this call has
            // already moved on to a new future. Without it, a late result could fill the future
            // that the next caller waits on.
            task.addOnCompleteListener { synchronized(this) { if (future === pending) onSignInTaskComplete(it) } }
            // Blocks the calling thread for up to 30 seconds. A null result becomes an empty
            // token.
            val tokenResult = pending.get(30, TimeUnit.SECONDS)
            val token = tokenResult ?: ""

            // Setting future back to a new instance here will make it be in a state to perform another
            // future calls to get the token.
            synchronized(this) { future = googleManagerDependencyProvider.createFuture() }
            return token
        }
    }

    /**
     * Runs on the task's completion callback while holding the object's monitor. It sets the
     * future on both success and failure, so the waiting caller always gets a value.
     */
    private fun onSignInTaskComplete(it: Task<GoogleSignInAccount>) {
        try {
            val account: GoogleSignInAccount? = it.getResult(ApiException::class.java)
            val token = account?.idToken
            future.setValue(token ?: "")
        } catch (e: ApiException) {
            val signInStatusCode = e.statusCode
            Logger2.logError("There was an error signing into google with exception: $e and status code $signInStatusCode")
            notifySignInError(e.statusCode)
            future.setValue("")
        }
    }

    @Synchronized
    override fun isSignedIn() : Boolean {
        return googleSignInManagerHelper.isSignedIn()
    }

    fun notifySignInError(signInStatusCode : Int) {
        // Google sign in status codes; -1 means no error message is reported
        val errorMessage = when(signInStatusCode) {
            // Status 4 maps to -1, so no listener is called for it. Any unlisted code falls back
            // to gsi_generic_error, so 12503 yields the generic message.
            4 -> -1
            5 -> StringResources.gsi_invalid_account
            7 -> StringResources.generic_dialog_network_error
            12500 -> StringResources.gsi_sign_in_failed
            12501 -> StringResources.gsi_sign_in_cancelled
            12502 -> StringResources.gsi_sign_in_in_progress
            else -> StringResources.gsi_generic_error
        }

        if (errorMessage != -1) {
            listeners.forEach { listener -> listener.onSignInError(errorMessage) }
        }
    }

    /**
     * Must be called before the other members. Calling it again replaces the helper and the
     * future, and a caller still waiting on the old future no longer receives completion results.
     */
    @Synchronized
    internal fun initialize(application: Application, googleManagerDependencyProvider: GoogleSignInDependencies) {
        this.googleManagerDependencyProvider = googleManagerDependencyProvider
        future = googleManagerDependencyProvider.createFuture()
        googleSignInManagerHelper = googleManagerDependencyProvider.createSignInHelper(application)
    }

    /**
     * Launches Google's own sign-in intent directly from the given activity under request code
     * 234, without a signed-in check.
     */
    fun startSignIn(activity: BaseActivity, clientId: String) {
        val signInIntent = googleSignInManagerHelper.getSignInIntent(clientId)
        activity.startActivityForResult(signInIntent, 234)
    }

    @Synchronized
    fun startSignInActivity(activity : BaseAlarmFragmentActivity, clientId: String) {
        // When someone is already signed in, only an error is logged and no activity starts.
        // Otherwise GoogleSignInHolderActivity is started for a result under request code 777,
        // with the client id passed as the "CLIENT_ID" extra.
        if(isSignedIn())
            "Invalid use of startGoogleSignInActivity, we already have a signed in user".let { Logger2.logError(it) }
        else {
            val httpsIntent = Intent(activity, GoogleSignInHolderActivity::class.java)
            httpsIntent.putExtra("CLIENT_ID", clientId)
            activity.startActivityForResult(httpsIntent, 777)
        }
    }

//region Methods that are needed for key string obfuscation

    private val encodedValue = PackedLongs(
 longArrayOf(-274117235249183803L,-3653540521550479516L,-446708815007333069L,216078317563847928L,-4834092732743912135L,841245728249469304L,-3705176896350090114L,1169135467325790087L,3604382660488717646L,717051307869710082L)
).toString()

    /**
     * Returns the string computed once from the long array when the object is initialized.
     */
    fun getKey(): String {
        return encodedValue
    }

//endregion

}
