package activityresult

import android.app.Activity
import android.content.Intent

/**
 * Class responsible for forwarding activity results to registered [ActivityResultDelegate] instances.  All
 * registered delegates will be notified of each incoming result.
 */
object ActivityResultDispatcher {

    /**
     * The delegates currently tracking activity results.
     */
    private val delegates: HashMap<String, ActivityResultDelegate> = HashMap()

    /**
     * Forwards an activity result to all registered [ActivityResultDelegate] instances.
     *
     * @param activity The Activity receiving the result.
     * @param requestCode The start-request code that this result is associated with.
     * @param resultCode The result code returned from the Activity.
     * @param intent The Intent result returned from the Activity.
     */
    public fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
        // Every delegate receives every result whatever its requestCode, so each delegate must
        // check for its own code. HashMap order means delegates run in no fixed order. Delegates
        // must not register or unregister during this loop, since the map cannot change while it
        // is being iterated.
        for (delegate in delegates.values) {
            delegate.onActivityResult(activity, requestCode, resultCode, intent)
        }
    }

    /**
     * Registers [delegateTag] with [delegate] to receive future activity results.
     */
    public fun registerDelegate(delegateTag: String, delegate: ActivityResultDelegate) {
        // Registering under an existing tag replaces the earlier delegate, so a tag holds at most
        // one delegate.
        delegates[delegateTag] = delegate
    }

    /**
     * Removes the delegate associated with [delegateTag].
     */
    public fun unregisterDelegate(delegateTag: String) {
        // Removing a tag that is not registered does nothing.
        delegates.remove(delegateTag)
    }

}
