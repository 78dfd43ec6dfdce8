/*
 * Wraps caller content in a Box that feeds pull gestures to the given PullRefreshState and draws
 * an accent-colored refresh indicator over it. The caller owns the state and the refreshing flag,
 * and this box only reads them.
 */
package app.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.commonui.theme.AlarmBrandingColors

object PullRefreshBox {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun PullRefreshBox(
        refreshing: Boolean,
        state: PullRefreshState,
        modifier: Modifier = Modifier,
        content: @Composable BoxScope.() -> Unit
    ) {
        Box(
            modifier = modifier.pullRefresh(state),
            contentAlignment = Alignment.TopStart
        ) {
            // Content is emitted before the indicator so the indicator is drawn on top of it.
            content()
            PullRefreshIndicator(
                refreshing = refreshing,
                state = state,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = AlarmBrandingColors.brandingColor.accent
            )
        }
    }
}
