/*
 * Acts as a Compose disposal result: when disposed, it stores the pager's current page in a Bundle
 * and passes that Bundle to onResult.
 */
package app.thermostat.ui

import android.os.Bundle
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.DisposableEffectResult

class PagerIndexSaver(
    private val onResult: (Bundle) -> Unit,
    private val pagerState: PagerState
) : DisposableEffectResult {
    override fun dispose() {
        val resultBundle = Bundle().apply {
            putInt("SELECTED_THERMOSTAT_PAGER_INDEX", pagerState.currentPage)
        }
        onResult(resultBundle)
    }
}
