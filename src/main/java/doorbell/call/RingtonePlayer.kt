package doorbell.call

import android.content.Context
import app.call.alert.CallRingtonePlayer

/** The one ringtone of incoming doorbell calls, shared by the call service and the call screen. */
class RingtonePlayer private constructor(private val player: CallRingtonePlayer) {

    fun startAlerting() = player.startRinging()

    fun stopAlerting() = player.stopRinging()

    companion object {
        private var instance: RingtonePlayer? = null

        /** Creates the shared player on first use and returns it. */
        @Synchronized
        fun setInstance(context: Context): RingtonePlayer =
            instance ?: RingtonePlayer(CallRingtonePlayer(context.applicationContext)).also { instance = it }
    }
}
