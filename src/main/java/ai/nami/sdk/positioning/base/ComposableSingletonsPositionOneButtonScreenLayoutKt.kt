/*
 * Keeps composable lambdas as single shared instances in an object. One is an empty slot that
 * draws nothing, and the other shows a sample one-button positioning screen.
 */
package ai.nami.sdk.positioning.base

import androidx.compose.runtime.Composable

object `ComposableSingletons$PositionOneButtonScreenLayoutKt` {
    internal val `lambda$-1749427161`: @Composable() () -> Unit = {
    }
    /**
     * The top bar shows "Position" with a back button, and the continue button reads "Start
     * positioning". Back and click handlers do nothing, and content reuses the empty lambda above,
     * so the body stays blank.
     */
    internal val `lambda$1069655710`: @Composable() () -> Unit = {
        PositionOneButtonScreenLayout(
            topMenuBar = {
                setTitleScreen("Position")
                setShowBackButton(true)
                onNavigationBack { }
            },
            buttonContinue = {
                setText("Start positioning")
                onClick { }
            },
            content = `lambda$-1749427161`
        )
    }
}
