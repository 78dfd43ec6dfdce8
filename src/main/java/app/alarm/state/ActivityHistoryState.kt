package app.alarm.state

import alarm.state.CynoRelCountdownHolder
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.ActivityFlags
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.AlarmAssessmentInfo
import java.util.Collections

/**
 * State holder utility object for activity history.
 */
object ActivityHistoryState {
    var eventIds: MutableList<Int>? = null

    var selectedDate: String = ""

    var activityFlags: ActivityFlags? = null

    var isLoading: Boolean = false

    var isSynced: Boolean = false

    /**
     * Set when the panic countdown screen is built; the cancel/verify screen then goes back past it.
     */
    var isReady: Boolean = false

    // Not cleared by reset()
    var isActive: Boolean = false

    /**
     * Only this list is synchronized; the other fields have no locking.
     */
    private val pendingUploadDates = Collections.synchronizedList(mutableListOf<String>())

    fun hasPendingUploads(): Boolean {
        return pendingUploadDates.isNotEmpty()
    }

    // Adds an event date that is pending upload.
    fun addPendingDate(eventDate: String) {
        pendingUploadDates.add(eventDate)
    }

    // Clears pending dates that are listed in datesToClear or older than expireDate.
    fun clearPendingDates(expireDate: Long, datesToClear: List<String>) {
        // Lock held explicitly so the whole removal pass runs without an add slipping in.
        synchronized(pendingUploadDates) {
            pendingUploadDates.removeIf { isExpiredOrPending(datesToClear, expireDate, it) }
        }
    }

    /**
     * A date listed in datesToClear is dropped without parsing; otherwise expireDate is epoch
     * milliseconds compared with the parsed date.
     */
    private fun isExpiredOrPending(
        datesToClear: List<String>,
        expireDate: Long,
        eventDate: String
    ) =
        datesToClear.contains(eventDate)
            || DateUtils2.parseGmtXmlDate(eventDate).time < expireDate

    fun reset(cynoRelCountdownProvider: CynoRelCountdownHolder) {
        eventIds = null
        selectedDate = ""
        activityFlags = null
        isLoading = false
        pendingUploadDates.clear()
        isSynced = false
        // Also zeroes the cancel-verify countdown.
        cynoRelCountdownProvider.setCountdown(0)
    }

    /**
     * True whenever history items exist; otherwise the result rests on whether the verbal
     * verification code is blank.
     */
    fun AlarmAssessmentInfo.hasAssessmentData() =
        eventHistoryItems.isNotEmpty()
            || !verbalVerificationCode.isBlank()
}
