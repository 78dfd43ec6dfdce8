/*
 * Delays each feeling update on the given looper and then forwards it to the ambient service as a
 * feeling refresh.
 */
package feeling

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.models.FeelingEvent
import app.settings.RefreshReason
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2

class FeelingHandler(
  looper: Looper,
  private val ambientManager: AmbientService2
) : Handler(looper) {

  /**
   * The 1500 ms delay lets a caller such as FeelingTracker call
   * removeMessages(MESSAGE_FEELING_EVENT) and replace a choice made quickly after another, so only
   * the last one is sent.
   */
  fun sendFeeling(feelingStatus: Int, feelingTimestamp: Long) {
    sendMessageDelayed(
      obtainMessage(MESSAGE_FEELING_EVENT, FeelingEvent(feelingStatus, feelingTimestamp)),
      ALERT_TIME_MS.toLong()
    )
  }

  /**
   * Runs on the looper's thread once the delay ends; any other message, or one without a
   * FeelingEvent, is ignored.
   */
  override fun handleMessage(msg: Message) {
    val obj = msg.obj
    if (msg.what == MESSAGE_FEELING_EVENT && obj is FeelingEvent) {
      ambientManager.sendUpdate(
        false,
        null,
        obj,
        RefreshReason.FeelingUpdate
      )
    }
  }

  companion object {
    /**
     * The what code that both sending and cancelling use, so they must match.
     */
    const val MESSAGE_FEELING_EVENT = 1
    private const val ALERT_TIME_MS = 1500
  }
}
