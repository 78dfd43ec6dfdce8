package app.flags2

import app.response.AbstractErrorResponse

/**
 * Its default value is the fixed isEnabled value, so the flag defaults to off.
 */
object VideoDroneFlag : AbstractErrorResponse<Boolean>() {
    private val isEnabled = false
    private val title = "Enable Video Drone"
    private val flagKey = "ENABLE_VIDEO_DRONE"

    override fun defaultValue(): Boolean = isEnabled
}
