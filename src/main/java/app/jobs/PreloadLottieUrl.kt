/*
 * Fetches a Lottie composition from a URL synchronously, blocking the calling thread, and discards
 * the result.
 */
package app.jobs

import com.airbnb.lottie.LottieCompositionFactory

class PreloadLottieUrl(private val preloader: NamiRepository, private val url: String) {
    operator fun invoke() {
        LottieCompositionFactory.fromUrlSync(preloader.context, url)
    }
}
