/*
 * Content body behind lambda4 that shows a fixed "Hello World" text.
 */
package actionbutton

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ScreenScaffoldLambda4 {

    @Composable
    fun render(showSnackBar: (String) -> Unit) {
        Text("Hello World")
    }
}
