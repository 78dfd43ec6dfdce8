package app.camera.view

/**
 * The live video page's camera features, as [PushTalkVideoPageViewHolder] asks for them: it hands the talk button
 * and its progress bar to the talk controller only when push-to-talk is enabled. The page holder of push-to-talk
 * is the one whose layout carries the talk button, so push-to-talk is enabled there; the presenter then decides
 * talk per camera (through setPttEnabled).
 */
class CameraFeatures {
    val isPushToTalkEnabled: Boolean
        get() = true
}
