/*
 * Calls ScaffoldWithTitle with a fixed title, a no-op back handler, lambda3 as its actions and
 * lambda4 as its content.
 */
package actionbutton

import androidx.compose.runtime.Composable

internal object ScreenScaffoldLambda5 {

    @Composable
    fun render() {
        ScaffoldWithTitle(
            title = "Title Text",
            onBack = { },
            actions = ScreenScaffoldLambdas.lambda3,
            content = ScreenScaffoldLambdas.lambda4
        )
    }
}
