package pushdeps

import app.firebase.FirebaseTokenHandler
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The push dependencies that the application hands to PushNotificationManager: the token comes
 * from Firebase Messaging.
 */
object DefaultDependencies : FirebaseTokenHandler {
    override fun requestToken(onToken: (String?) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onToken(if (task.isSuccessful) task.result else null)
        }
    }
}
