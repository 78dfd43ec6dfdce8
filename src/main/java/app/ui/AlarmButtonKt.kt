package app.ui

import com.lorvirio.alarmmobile.commonui.view.AlarmButton

/**
 * Both helpers only switch the button's enabled state through setEnabledState.
 */
fun AlarmButton.disableAlarmButton() {
    setEnabledState(false)
}

fun AlarmButton.enableAlarmButton() {
    setEnabledState(true)
}
