/*
 * Stacks an optional section header and the given component lambdas in one full-width column. When
 * title is null no header is drawn. Otherwise the title is shown upper-cased, with 16 dp side and
 * 8 dp vertical padding, in the bold header style.
 */
package app.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.commonui.theme.AlarmFontWeights
import app.commonui.theme.AppTheme

/**
 * A page section: an optional header title above its components, which are drawn in order.
 */
@Composable
fun ComponentSection(title: String?, components: List<@Composable () -> Unit>, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        title?.let {
            Text(
                text = it.uppercase(),
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                fontWeight = AlarmFontWeights.bold,
                style = AppTheme.headerTextStyle
            )
        }
        // An empty list leaves only the header, or nothing at all when the title is null.
        components.forEach { it() }
    }
}
