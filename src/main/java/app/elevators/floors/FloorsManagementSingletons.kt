/*
 * Holds one shared composable lambda that, run in a lazy grid item scope, draws an empty Spacer 24
 * dp tall.
 */
package app.elevators.floors

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object FloorsManagementSingletons {

    @Composable
    private fun FloorsItemSpacer(
        scope: LazyGridItemScope,
    ) {
        Spacer(Modifier.height(24.dp))
    }

    /**
     * Kept in the object, so every caller gets this same lambda instance rather than one built per
     * composition.
     */
    val itemLambda: @Composable (LazyGridItemScope.() -> Unit) = {
        FloorsItemSpacer(scope = this)
    }
}
