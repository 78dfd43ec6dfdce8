package app.googlesignin

interface GoogleSignInManagerApi {

    /**
     * Adds a listener to be notified of errors that occur while signing in.
     */
    fun addListener(listener: GoogleSignInListener)

    /**
     * Clears only the Google sign-in state, not the application's own session.
     */
    fun signOut()

    fun getAccountId() : String

    /**
     * Removes a listener from receiving any notifications.
     */
    fun removeListener(listener: GoogleSignInListener)

    /**
     * Will attempt to get the google sign in token and return it.
     * If it is not currently available this method will request a silent google sign in and wait up to
     * 30 seconds for it to deliver the token.
     *
     * @return The access token if there is one. Otherwise an empty string.
     */
    fun getSignInToken(clientId : String?) : String

    /**
     * True when Google reports a last signed-in account.
     */
    fun isSignedIn() : Boolean
}
