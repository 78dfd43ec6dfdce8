/*
 * Holds the search panel's composable slots as fixed lambda values, so a screen can pass the same
 * instances as a list header, a text field's placeholder, its leading icon and its clear button.
 * Each slot reads its string and theme values only when it composes, so it follows the current
 * locale and branding.
 */
package clientmenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.messaging.ui.SmiStrings
import app.theme.getBranding
import app.theme.getIcons

/**
 * The search panel's fixed composable slots: the recent-searches heading, the input's placeholder and
 * search icon, and the clear button's icon.
 */
internal object InstallationCommandQueueManager {
    /**
     * The LazyItemScope receiver lets this heading be placed as an item of a lazy list.
     */
    val recentQueriesHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(SmiStrings.smi_recent_searches),
            color = MaterialTheme.getBranding().secondary.hint,
            style = MaterialTheme.typography.titleSmall,
        )
    }

    val searchPlaceholder: @Composable () -> Unit = {
        Text(text = stringResource(SmiStrings.smi_search_placeholder_text))
    }

    /**
     * A null contentDescription leaves the search icon unannounced, unlike the clear icon below,
     * which carries its accessibility string.
     */
    val searchLeadingIcon: @Composable () -> Unit = {
        Icon(painter = MaterialTheme.getIcons().search, contentDescription = null)
    }

    val clearQueryIcon: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.getIcons().cancel,
            contentDescription = stringResource(SmiStrings.smi_message_search_clear_search_text_accessibility),
        )
    }
}
