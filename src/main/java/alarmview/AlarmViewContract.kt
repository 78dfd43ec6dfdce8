package alarmview

/** A screen that tells whether its background lets the screen below show through. */
interface AlarmViewContract {
    fun isBackgroundTransparent(): Boolean
}
