/*
 * Callbacks a date picker reports to: a picked date or time, a history state change, cancel and
 * dismissal.
 */
package activityhistory.datepicker

import java.util.Date
import video.controls.ActivityButtonState

interface DateSelectionListener {
    fun onDateSelected(selectedDate: Date?)
    fun onHistoryStateChanged(activityHistoryState: ActivityButtonState?)
    fun onCancel()
    fun onDismiss()
    fun onTimeSelected(timeMillis: Long)
}
