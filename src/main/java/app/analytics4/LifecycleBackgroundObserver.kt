/*
 * Reports each onStop of the observed lifecycle to the listener as onAppBackgrounded, after the
 * default handling.
 */
package app.analytics4

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleBackgroundObserver(private val listener: AppLifecycleListener) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        listener.onAppBackgrounded()
    }
}
