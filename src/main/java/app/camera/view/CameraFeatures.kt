package app.camera.view

/**
 * The live video page's camera features, as [PushTalkVideoPageViewHolder] asks for them: it hands the talk button
 * and its progress bar to the talk controller only when push-to-talk is enabled. Whether it is enabled is given by
 * no file (the presenter decides talk per camera later, through setPttEnabled).
 */
class CameraFeatures {
    val isPushToTalkEnabled: Boolean
        get() = throw UnsupportedOperationException("whether push-to-talk is enabled is not given by any file")
}
