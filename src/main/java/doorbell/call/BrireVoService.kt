/*
 * Notifications and the Telecom connection start this service with intents built by the companion,
 * and onStartCommand maps each action to a BrireVoServiceDelegate call. A start shows the call and
 * arms a missed-call timer keyed by the call id. Each heartbeat re-arms the timer, while a
 * heartbeat error, accept or decline clears it first. Accept and decline run as coroutines on the
 * service's main-thread scope, which is cancelled when the service is destroyed.
 */
package doorbell.call

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.os.BundleCompat
import androidx.core.os.HandlerCompat
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.util2.AppInfo
import com.google.firebase.messaging.RemoteMessage
import com.lorvirio.alarmmobile.android.feature.video.brirevo.model.BrireVoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.callbacks.NoOpRequestCallbacks
import video.doorbell.api.BrireVoApiImpl

/**
 * Routes the doorbell call intents (start, heartbeat, accept, decline) to BrireVoServiceDelegate.
 * A ringing call that gets no heartbeat for HEARTBEAT_TIMEOUT_MS counts as missed.
 */
class BrireVoService : Service() {

    /**
     * Every intent targets this service by class. Call actions carry only the call id under
     * EXTRA_CALL_ID, while a start carries the full call data bundle plus the push message.
     */
    companion object IntentFactory {

        /** The accept action; also the key of the push message in the Telecom call extras. */
        const val acceptCallAction = "doorbell.call.ACTION_ACCEPT_CALL"
        private const val ACTION_START_CALL = "doorbell.call.ACTION_START_CALL"
        private const val ACTION_DECLINE_CALL = "doorbell.call.ACTION_DECLINE_CALL"
        private const val ACTION_HEARTBEAT = "doorbell.call.ACTION_HEARTBEAT"
        private const val ACTION_HEARTBEAT_ERROR = "doorbell.call.ACTION_HEARTBEAT_ERROR"
        private const val EXTRA_CALL_ID = "EXTRA_CALL_ID"
        private const val EXTRA_REMOTE_MESSAGE = "EXTRA_REMOTE_MESSAGE"
        /**
         * Example: a call started at 0 s with heartbeats at 10 s and 25 s is reported missed at 55
         * s, unless another heartbeat, an accept or a decline comes first.
         */
        private const val HEARTBEAT_TIMEOUT_MS = 30_000L

        fun createStartCallIntent(context: Context, callData: BrireVoData, message: RemoteMessage?): Intent =
            Intent(context, BrireVoService::class.java)
                .setAction(ACTION_START_CALL)
                .putExtras(callData.toBundle())
                .putExtra(EXTRA_REMOTE_MESSAGE, message)

        fun createHeartbeatIntent(context: Context, callId: String): Intent =
            createCallIntent(context, ACTION_HEARTBEAT, callId)

        fun createHeartbeatErrorIntent(context: Context, callId: String): Intent =
            createCallIntent(context, ACTION_HEARTBEAT_ERROR, callId)

        fun createAcceptIntent(context: Context, callId: String): Intent =
            createCallIntent(context, acceptCallAction, callId)

        fun createDeclineIntent(context: Context, callId: String): Intent =
            createCallIntent(context, ACTION_DECLINE_CALL, callId)

        private fun createCallIntent(context: Context, action: String, callId: String): Intent =
            Intent(context, BrireVoService::class.java).setAction(action).putExtra(EXTRA_CALL_ID, callId)
    }

    private lateinit var delegate: BrireVoServiceDelegate
    /**
     * SupervisorJob keeps one failed accept or decline from cancelling the others, and the scope
     * lives until onDestroy.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Timers are posted with the interned call id as token, so several calls can each hold their
     * own missed timer on this one handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The platform calls onCreate before any onStartCommand, so the lateinit delegate is set
        // by the time intents arrive.
        delegate = createBrireVoServiceDelegate(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The id is interned because Handler matches tokens by identity. Two equal id strings from
        // different intents must be the same object for removeCallbacksAndMessages to find the
        // timer posted earlier.
        val callId = intent?.getStringExtra(EXTRA_CALL_ID)?.intern()
        when (intent?.action) {
            // A start whose extras don't parse into BrireVoData is dropped without showing a call
            // or arming a timer.
            ACTION_START_CALL -> intent.extras?.let { extras ->
                BrireVoData.fromBundle(extras)?.let {
                    delegate.showIncomingCall(it, BundleCompat.getParcelable(extras, EXTRA_REMOTE_MESSAGE, RemoteMessage::class.java))
                    restartMissedTimeout(it.callId)
                }
            }
            // A heartbeat for an id that has no timer still arms one.
            ACTION_HEARTBEAT -> callId?.let { restartMissedTimeout(it) }
            // The timer is removed before the call is reported missed, so onCallMissed is not
            // called a second time when the timer would have fired.
            ACTION_HEARTBEAT_ERROR -> callId?.let {
                handler.removeCallbacksAndMessages(it)
                delegate.disconnectCall(it)
                delegate.onCallMissed(it)
            }
            acceptCallAction -> callId?.let {
                handler.removeCallbacksAndMessages(it)
                scope.launch { delegate.acceptCall(it) }
            }
            ACTION_DECLINE_CALL -> callId?.let {
                handler.removeCallbacksAndMessages(it)
                scope.launch { delegate.declineCall(it) }
            }
        }
        // If the process is killed, the system does not restart the service with a null intent, so
        // a ringing call is not resumed.
        return START_NOT_STICKY
    }

    private fun restartMissedTimeout(callId: String) {
        // Removing any earlier timer first keeps at most one pending missed callback per call id.
        handler.removeCallbacksAndMessages(callId.intern())
        HandlerCompat.postDelayed(handler, { delegate.onCallMissed(callId) }, callId.intern(), HEARTBEAT_TIMEOUT_MS)
    }

    override fun onDestroy() {
        // This cancels accept and decline work that is still running.
        scope.cancel()
        super.onDestroy()
    }
}

/** The delegate that both the call service and the Telecom connection service hand calls to. */
internal fun createBrireVoServiceDelegate(context: Context): BrireVoServiceDelegate {
    // The cast throws ClassCastException if the application does not implement AlarmAppContract.
    val app = context.applicationContext as AlarmAppContract
    // Each call builds a new delegate, but RingtonePlayer.setInstance returns the one shared
    // player, so both services ring and silence the same ringtone.
    return BrireVoServiceDelegate(
        context,
        CallNotifier(),
        BrireVoApiImpl(app, SessionManager2(), NoOpRequestCallbacks(), AppInfo.getAccountKeyFromSession(app)),
        RingtonePlayer.setInstance(context)
    )
}
