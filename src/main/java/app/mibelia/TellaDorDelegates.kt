/*
 * Keeps one process-wide set of TellaDorView delegates and fans events out to them on the main
 * looper. Registering and unregistering must happen on the main thread. The set is a HashSet, so
 * adding a delegate twice keeps one entry, and delegates are called in no fixed order. The set is
 * read when the posted task runs, not when the post is made. So a delegate registered in between
 * still receives the event.
 */
package app.mibelia

import android.os.Handler
import android.os.Looper
import app.threading.MainThreadCheck
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData

object TellaDorDelegates {
    private val delegates: MutableSet<TellaDorView> by lazy {
        createDelegateSet()
    }

    private fun createDelegateSet(): HashSet<TellaDorView> {
        return HashSet()
    }

    fun registerDelegate(delegate: TellaDorView) {
        MainThreadCheck.checkMainThread()
        delegates.add(delegate)
    }

    fun unregisterDelegate(delegate: TellaDorView) {
        MainThreadCheck.checkMainThread()
        delegates.remove(delegate)
    }
    fun notifyLoginData(tellaDorData: TellaDorData) {
        // Can be called from any thread, because delivery is posted to the main looper.
        postToMainThread { deliverLoginData(tellaDorData, it) }
    }

    private fun deliverLoginData(data: TellaDorData, delegate: TellaDorView) {
        delegate.onLoginData(data)
    }

    fun postToMainThread(action: (TellaDorView) -> Unit) {
        Handler(Looper.getMainLooper()).post { notifyAllDelegates(action) }
    }

    // Iterates over a copy so delegates may unregister while being notified
    private fun notifyAllDelegates(action: (TellaDorView) -> Unit) {
        for (delegate in delegates.toList()) {
            action(delegate)
        }
    }
}
