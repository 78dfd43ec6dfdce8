/*
 * Holds one shared composable lambda that draws ChevronEndIcon as the rows' trailing content.
 */
package elevators

import androidx.compose.runtime.Composable
import app.icons.ChevronEndIcon

object ElevatorsComposableSingletons {
    val elevatorsLambda: @Composable () -> Unit = {
        ChevronEndIcon()
    }
}
