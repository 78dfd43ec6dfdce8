/*
 * Holds composable lambdas as singleton values, so each one is created once and then shared. Each
 * lambda delegates to the render method of the matching ScreenScaffoldLambdaN object. Where the
 * lambda type has a RowScope receiver, that receiver is passed on as this.
 */
package actionbutton

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ScreenScaffoldLambdas {
    val lambda1: @Composable RowScope.((String) -> Unit) -> Unit =
        { showSnackBar -> ScreenScaffoldLambda1.render(this, showSnackBar) }
    val lambda2: @Composable RowScope.((String) -> Unit) -> Unit =
        { showSnackBar -> ScreenScaffoldLambda2.render(this, showSnackBar) }
    val lambda3: @Composable RowScope.((String) -> Unit) -> Unit =
        { showSnackBar -> ScreenScaffoldLambda3.render(this, showSnackBar) }
    val lambda4: @Composable ((String) -> Unit) -> Unit =
        { showSnackBar -> ScreenScaffoldLambda4.render(showSnackBar) }
    val lambda5: @Composable () -> Unit =
        { ScreenScaffoldLambda5.render() }
}
