package app.ui

import com.lorvirio.alarmmobile.commonui.view.AlarmButton

/**
 * Both helpers only switch the button's enabled state through setEnabled.
 */
fun AlarmButton.disableAlarmButton() {
    setEnabled(false)
}

fun AlarmButton.enableAlarmButton() {
    setEnabled(true)
}
