package transition

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/** How the chat screen's contents (loading, fallback message, feed) replace one another: the new one slides in from the end, the old one out to the start. */
object ChatFeedTransitions {
    private const val DURATION_MILLIS = 300

    fun slideIn(): EnterTransition = slideInHorizontally(tween(DURATION_MILLIS)) { width -> width }

    fun slideOut(): ExitTransition = slideOutHorizontally(tween(DURATION_MILLIS)) { width -> -width }
}
