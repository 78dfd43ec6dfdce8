package feeling

import ambient.support.AmbientUtils
import garrero.AmbientEventItem
import android.os.Looper
import app.core2.AlarmAppContract
import app.models.FeelingEvent
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2

class FeelingTracker(
  private val application: AlarmAppContract,
  private val ambientManager: AmbientService2,
  private val feelingEventsHandler: FeelingHandler = FeelingHandler(
    Looper.getMainLooper(),
    ambientManager
  ),
  private val utils: AmbientUtils = AmbientUtils()
) {

  /**
   * A zero timestamp means nothing has been recorded yet, so any cached feeling from today is
   * newer than it.
   */
  private var lastRecordedFeeling = FeelingEvent(0, 0L)

  // The newer of today's last valid feeling in the cached events and the last recorded one.
  val latestFeeling: FeelingEvent
    get() {
      val familyDetails = application.getResponse(GetTalsaRenParticipantsResponse::class.java)
      val events =
        familyDetails?.findUnassociatedGartaNia()?.events
      var feelingForToday = events?.lastOrNull { event ->
        event.feelingValue != 0 && utils.isToday(
          event.feelingTs
        )
      }.let {
        // With no nonzero feeling dated today, this falls back to the feeling recorded today in
        // this session, or to status 0 stamped now when there is none.
        if (it == null && utils.isToday(lastRecordedFeeling.feelingTimestamp)) lastRecordedFeeling
        else if (it == null) FeelingEvent(0, utils.getCurrentTimeMillis())
        else FeelingEvent(it.feelingValue, it.feelingTs)
      }
      // A feeling tapped in this session can be newer than the cached events, so the later
      // timestamp wins.
      if (feelingForToday.feelingTimestamp < lastRecordedFeeling.feelingTimestamp) {
        feelingForToday = lastRecordedFeeling
      }
      return feelingForToday
    }

  fun recordFeeling(feelingStatus: Int) {
    // Cancels any pending feeling message to update in case they press another button before the
    // message is sent.
    feelingEventsHandler.removeMessages(FeelingHandler.MESSAGE_FEELING_EVENT)
    val timestamp = utils.currentTimeUtc().time
    lastRecordedFeeling = FeelingEvent(feelingStatus, timestamp)
    feelingEventsHandler.sendFeeling(feelingStatus, timestamp)
    // Update feeling in the cached family circle events.
    val familyDetails = application.getResponse(GetTalsaRenParticipantsResponse::class.java)
    val events =
      familyDetails?.findUnassociatedGartaNia()?.events
    if (events != null) {
      // An empty list gets a new event so the feeling has somewhere to be stored. Otherwise only
      // the last event is overwritten.
      if (events.isEmpty()) {
        events.add(AmbientEventItem())
      }
      val event = events.lastOrNull()
      if(event != null) {
        event.feelingValue = feelingStatus
        event.feelingTs = timestamp
      }
    }
  }

  companion object
}
