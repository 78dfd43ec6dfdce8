/*
 * Holds the composable lambdas that buildProgressRow passes as lazy-row item content. Because they
 * are vals of an object, the same instances are reused on every recomposition. itemSpacerLambda
 * draws the extra-participants marker, and typingIndicatorLambda wraps the animated indicator in a
 * non-local MessageBubble.
 */
package ui.telletix.entry

import actionbutton.ParticipantMoreAvatar
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.attachment.MessageBubble
import app.attachment.AnimatedProgressIndicator
import app.theme.Spacing

/* =========================================================
   File-level Lambda Singletons
   ========================================================= */
object ProgressIndicatorEntrySingletons {

    val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = { ParticipantMoreAvatar() }

    /**
     * This lambda reads progressIndicatorLambda, which is declared below it. The read happens only
     * when the lambda runs, and by then the object has finished initializing.
     */
    val typingIndicatorLambda: @Composable LazyItemScope.() -> Unit = {
        MessageBubble(
            modifier = Modifier
                .testTag("TYPING_ANIMATION")
                .padding(start = Spacing.MediumSpacing.spacing4),
            isLocal = false,
            entryId = "PROGRESS_INDICATOR",
            spacing = Spacing.zeroSpacing,
            content = progressIndicatorLambda
        )
    }

    val progressIndicatorLambda: @Composable () -> Unit = { AnimatedProgressIndicator() }
}
