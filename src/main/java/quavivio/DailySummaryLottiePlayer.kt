package quavivio

import com.airbnb.lottie.LottieAnimationView

class DailySummaryLottiePlayer : PlayerAdapter {
    /**
     * Constructor which sets the lottie view used for animating and sets any listeners.
     */
    constructor(dsPlayerCallback: DailySummaryPlayerCallback, lottieAnimationView: LottieAnimationView) : super(
        lottieAnimationView
    ) {
        // Playback events from the inherited listener are forwarded to this callback.
        player.setListener(dsPlayerCallback)
    }
}
