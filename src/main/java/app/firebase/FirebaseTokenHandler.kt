package app.firebase

/**
 * Hands out the device's push (FCM) token. The token, or null when none could be had, is passed to
 * onToken once it is known.
 */
interface FirebaseTokenHandler {
    fun requestToken(onToken: (String?) -> Unit)
}
