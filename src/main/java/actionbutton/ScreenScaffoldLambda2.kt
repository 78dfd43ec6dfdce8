/*
 * Row-scoped composable that emits nothing; lambda2 in ScreenScaffoldLambdas delegates here.
 */
package actionbutton

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ScreenScaffoldLambda2 {

    @Composable
    fun render(scope: RowScope, showSnackBar: (String) -> Unit) {

    }
}
