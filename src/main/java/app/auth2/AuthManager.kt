package app.auth2

import android.annotation.SuppressLint
import android.content.res.Resources
import com.elnorel.sdk.core.rest.ApiUser
import com.elnorel.sdk.core.rest.AuthToken
import com.elnorel.sdk.core.rest.OAuthAPI
import com.elnorel.sdk.core.rest.OAuthResult
import com.elnorel.sdk.core.rest.User
import com.squareup.moshi.Types
import moe.banana.jsonapi2.ObjectDocument
import network.CoreDependencies
import java.io.IOException

/**
 * Manager for user authentication tasks
 */
object AuthManager {
    /**
     * Return the client ID used in the authentication
     */
    var clientId: String? = null
        private set

    /**
     * Return the secret ID used in the authentication
     */
    var clientSecret: String? = null
        private set

    /**
     * commit() is synchronous and runs on the background task thread here, so the write is done
     * before the next step starts.
     */
    @SuppressLint("ApplySharedPref")
    private fun saveTokenAndFetchUser(token: OAuthResult, callBack: Callback?) {
        // Everything in this block runs in doInBackground. Any exception it throws becomes the
        // task's failure result and reaches the listeners and the callback.
        AuthRequestTask(callBack).execute({
            val sdkSingleton = SdkClient

            val oauthUrl = EndpointUrls.getAccountsUrl()
            val preferences = sdkSingleton.require().component.preferences
            // Commit the credential immediately
            preferences.edit().putString("access_token",
                sdkSingleton.require().component.moshi.adapter(OAuthResult::class.java)?.toJson(token)).commit()

            // Apply the new access token
            sdkSingleton.require().initNetworkComponent()
            // The API component is built once here to get authRetrofit for the region call, then
            // rebuilt after the region is stored.
            sdkSingleton.require().initApiComponent(EndpointUrls.getApiUrl())
            val oauthApi = sdkSingleton.require().getApiComponent()?.getAuthRetrofit()?.create(OAuthAPI::class.java)
                ?: throw IllegalStateException("netComponent has not initialized")

            // Get the user region
            val regionInfo = oauthApi.getRegions("$oauthUrl/api/mobile/regions/").execute()
            val regionBody = regionInfo.body()
            Logger2.logInfo("BmxCore", "User regions response code:", regionInfo.code(),
                ", body: $regionBody")
            // The first region in the list is used. A failed call, or a null or empty list, falls
            // back to "na".
            val apiRegion = if (regionInfo.isSuccessful){
                val regions = regionBody?.regions
                if ((regions?.size?: 0) > 0)
                    regions!![0]
                else {
                    Logger2.logError("BmxCore", "Could not get user region")
                    "na"
                }
            }
            else {
                Logger2.logError("BmxCore", "Could not get user region")
                "na"
            }
            preferences.edit().putString("region", apiRegion).commit()

            // Initialize API with correct endpoint
            sdkSingleton.require().initApiComponent(EndpointUrls.getApiUrl())
            // Fetch user info
            val userApi = sdkSingleton.require().getApiComponent()?.getApiRetrofit()?.create(ApiUser::class.java)
                ?: throw IllegalStateException("netComponent has not initialized")
            val userInfo = userApi.info.execute()
            Logger2.logInfo("BmxCore", "User info response code:", userInfo.code())
            val user = userInfo.body()
            // A successful response with an empty body also fails, so the user is never stored as
            // null.
            if (!userInfo.isSuccessful || user == null) {
                throw IOException("Cannot get user info")
            }

            // Save user information into the local storage
            sdkSingleton.require().setUser(user)

            val userType = Types.newParameterizedType(ObjectDocument::class.java, User::class.java)
            val userAdapter = sdkSingleton.require().component.moshi.adapter<ObjectDocument<User>>(userType)
            val userJson = userAdapter.toJson(user.getContext().asObjectDocument())

            preferences.edit().putString("user", userJson).commit()
            // Session start is announced only after the user is stored, and it is sent from the
            // background thread.
            sdkSingleton.require().state.getSessionListeners().notifySignedIn()
        })
    }

    /**
     * Start the login process with the given token
     */
    fun login(authToken: AuthToken, callBack: Callback?) {
        // validate() and loadCredentials() run on the caller's thread before any task starts, so
        // their exceptions reach the caller, not the callback.
        authToken.validate()
        loadCredentials()

        val oAuthResult = OAuthResult(
            authToken.access_token,
            authToken.token_type,
            authToken.expires_in,
            authToken.refresh_token,
            authToken.created_at
        )

        saveTokenAndFetchUser(oAuthResult, callBack)
    }

    /**
     * Returns null when no user is stored, when parsing gives null, or on an IOException. Other
     * exceptions propagate.
     */
    fun loadCachedUser(appComponent: CoreDependencies): User? {
        val userJson = appComponent.preferences.getString("user", null)
            ?: return null

        val type = Types.newParameterizedType(ObjectDocument::class.java, User::class.java)
        val userAdapter = appComponent.moshi.adapter<ObjectDocument<User>>(type)

        try {
            val userDocument = userAdapter.fromJson(userJson)
                ?: return null
            return userDocument!!.get() as User
        } catch (e: IOException) {
            Logger2.logError("UserSingleton", "Parse error: ", e)
            return null
        }
    }

    /**
     * Load the client credentials (client ID and secret ID). The following steps will be performed
     * in order:
     *  1. If the credentials has been loaded, stop immediately, otherwise proceed
     * to the following steps.
     *  2. If the credentials has been saved (i.e on the device's preferences), then use the saved
     * credentials as the current credentials, otherwise proceed to the following step.
     *  3. The credentials are loaded from the string resources elnorel_client_id and
     * elnorel_secret_id of the application package and saved to the preferences.
     */
    fun loadCredentials() {
        // Returns early only when both values are set. If only one is set, the other is still
        // loaded.
        if (clientId != null && clientSecret != null) {
            return
        }

        val sdkSingleton = SdkClient

        val ctx = sdkSingleton.require().component.context.applicationContext
        if (clientId == null) {
            // Priority #2
            clientId = sdkSingleton.require().getPrefs().getString("client_id", null)
        }

        try {
            // Priority #3
            val loadedClientId = clientId ?: run {
                // getIdentifier returns 0 for a missing resource, and getString(0) then throws
                // NotFoundException, which is rethrown as IllegalArgumentException.
                val resID = ctx.resources.getIdentifier("elnorel_client_id", "string", ctx.packageName)
                ctx.resources.getString(resID).also { clientId ->
                    sdkSingleton.require().getPrefs().edit().putString("client_id", clientId).apply()
                }
            }
            // An empty stored or resource value fails here with IllegalArgumentException, which
            // the catch below does not handle.
            require(loadedClientId.isNotEmpty()) { "clientID must be populated." }
            clientId = loadedClientId
        } catch (e: Resources.NotFoundException) {
            throw IllegalArgumentException("elnorel_client_id has not define")
        }

        // If the secret step throws, clientId stays set from the step above.
        if (clientSecret == null) {
            // Priority #2
            clientSecret = sdkSingleton.require().getPrefs().getString("secret", null)
        }

        try {
            // Priority #3
            val loadedClientSecret = clientSecret ?: run {
                val resID = ctx.resources.getIdentifier("elnorel_secret_id", "string", ctx.packageName)
                ctx.resources.getString(resID).also { secretId ->
                    sdkSingleton.require().getPrefs().edit().putString("secret", secretId).apply()
                }
            }
            // The secret needs at least 64 characters. A 63-character value fails here, and the
            // catch below does not handle that failure.
            require(loadedClientSecret.length >= 64) { "secretID must be at least 64 length" }
            clientSecret = loadedClientSecret
        } catch (e: Resources.NotFoundException) {
            throw IllegalArgumentException("elnorel_secret_id has not define")
        }


    }

    /**
     * Save the given credentials into the local storage. This credential will be used as a
     * high priority (#2) when client tries to load
     */
    fun saveCredentials(clientID: String, secretID: String) {
        // Only emptiness is checked here. Both fields are set at once, so later loadCredentials
        // calls return early.
        require(clientID.isNotEmpty()) { "clientID must be populated." }
        require(secretID.isNotEmpty()) { "secretID must be populated." }

        clientId = clientID
        clientSecret = secretID

        SdkClient.require().getPrefs()
            .edit()
            .putString("client_id", clientID)
            .putString("secret", secretID)
            .apply()

    }

    /**
     * Logout will clear all the persisted data on the device and invalid current session
     */
    fun logout() {
        val sdkSingleton = SdkClient
        // The preferences are cleared before reset() and before listeners are told, so listeners
        // see the emptied state.
        sdkSingleton.require().component.preferences.edit().clear().apply()
        sdkSingleton.require().reset()

        // Notify other components (ex: UI) that the client session has been terminated
        sdkSingleton.require().state.getSessionListeners().notifySignedOut()
    }
}
