/*
 * Shows an incoming doorbell call screen over the lock screen and hosts a BrireVoScreenFragment
 * built from the BrireVoData extra. Callers start it with createIntent and close it from anywhere
 * in the app with sendFinishBroadcast. The receiver for that broadcast is registered only between
 * onStart and onStop, so a broadcast sent while the activity is stopped does not close it. A new
 * intent swaps the fragment for one built from the new data, and the volume keys stop the
 * ringtone.
 */
package com.lorvirio.alarmmobile.android.feature.video.brirevo.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.feature.video.brirevo.model.BrireVoData
import com.lorvirio.alarmmobile.android.feature.video.brirevo.ui.fragment.BrireVoScreenFragment
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.ui.binding2.BrireVoScreenBinding
import app.resources2.ViewIds
import doorbell.call.RingtonePlayer
import app.util4.DeviceInfo
import app.security.WebRequest

@StabilityInferred(parameters = 0)
class BrireVoScreenActivity : BaseAlarmFragmentActivity() {

    companion object {
        /**
         * Prefixing the action with the class's qualified name keeps it from matching another
         * component's action string.
         */
        private val FINISH_BROADCAST_ACTION: String =
            BrireVoScreenActivity::class.qualifiedName + ".FINISH_DOORBELL_CALL_ACTIVITY_BROADCAST"

        fun createIntent(context: Context, data: BrireVoData): Intent =
            Intent(context, BrireVoScreenActivity::class.java).putExtra("BrireVoData", data)

        /**
         * setPackage limits delivery to this app, which matches the not-exported receiver
         * registered in onStart.
         */
        fun sendFinishBroadcast(context: Context) {
            val intent = Intent(FINISH_BROADCAST_ACTION).setPackage(context.packageName)

            context.sendBroadcast(intent)
        }
    }

    private lateinit var binding: BrireVoScreenBinding

    override fun getFragmentContainerId(): Int = ViewIds.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lock-screen and wake flags are set before super.onCreate and before any content, so
        // they are already in place when the window first shows.
        configureShowOnLockScreen()
        super.onCreate(savedInstanceState)

        binding = BrireVoScreenBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // A fragment already in the container means the activity is being recreated and the
        // fragment manager has restored it, so adding another would stack a duplicate.
        if (supportFragmentManager.findFragmentById(getFragmentContainerId()) == null) {
            // The typed getParcelableExtra overload is used only from Android 13 up; older
            // versions use the deprecated untyped call.
            val callData = if (DeviceInfo.isAtLeastAndroid13()) {
                intent.getParcelableExtra("BrireVoData", BrireVoData::class.java)
            }else{
                intent.getParcelableExtra<BrireVoData>("BrireVoData")
            }

            // A missing or unreadable extra leaves the container empty rather than failing.
            if (callData != null) {
                supportFragmentManager
                    .beginTransaction()
                    .add(getFragmentContainerId(), BrireVoScreenFragment.newInstance(callData))
                    .commit()
            }
        }
    }

    /**
     * Fragment properties, back-stack changes, submitted requests and footer visibility have no
     * effect on this screen.
     */
    override fun updateForFragmentProperties(alarmFragment: AlarmFragment) {
    }

    private fun configureShowOnLockScreen() {
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
        )
    }

    override fun onBackStackChanged() {
    }

    /**
     * Returning false means no request class is treated as relevant to this activity.
     */
    override fun isUpdateRelevant(requestClass: String): Boolean {
        return false
    }

    override fun <T : WebRequest<*>> onRequestSubmitted(request: T) {

    }

    override fun setFooterVisibility(visibility: Int) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Volume keys silence the ringtone instead of changing the volume
            KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP -> {
                RingtonePlayer.setInstance(this).stopAlerting()
                return true
            }
            else ->
                return super.onKeyDown(keyCode, event)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val callData = if (DeviceInfo.isAtLeastAndroid13()) {
            intent.getParcelableExtra("BrireVoData", BrireVoData::class.java)
        }else{
            intent.getParcelableExtra<BrireVoData>("BrireVoData")
        }

        // Committing after the state is saved throws, so a new intent that arrives at that point
        // is ignored and the current fragment stays.
        if (callData != null && !supportFragmentManager.isStateSaved) {
            supportFragmentManager
                .beginTransaction()
                .replace(getFragmentContainerId(), BrireVoScreenFragment.newInstance(callData))
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()

        ContextCompat.registerReceiver(
            this,
            finishReceiver,
            IntentFilter(FINISH_BROADCAST_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()

        // Unregistering in onStop pairs with the registration in onStart, so each start registers
        // exactly once.
        unregisterReceiver(finishReceiver)
    }

    // Closes the call screen when the finish broadcast arrives
    private val finishReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                finish()
            }
        }
}
