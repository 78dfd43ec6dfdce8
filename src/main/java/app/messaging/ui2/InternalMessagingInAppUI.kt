/*
 * Builds the root composable of the in-app messaging screen from a global state, which by default
 * is remembered from the current context, the UI client and the exit callback. It applies the
 * state's palette and icon overrides as the theme. It replaces the ambient URI handler with one
 * that follows the configured URL display mode. It then exposes the state's view components to
 * descendants and hands the state to the navigation host.
 */
package app.messaging.ui2

import actionbutton.ViewComponentsCompositionProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import com.salesforce.android.smi.ui.AccessControlDashboardCard
import com.salesforce.android.smi.ui.internal.navigation.InternalUriHandler
import com.salesforce.android.smi.ui.internal.navigation.NavigationHost
import app.color.launchCustomTab
import java.net.URL
import app.theme.SMITheme

@Composable
fun InternalMessagingInAppUI(uiClient: AccessControlDashboardCard, onExit: () -> Unit, globalState: SMIGlobalState = SMIGlobalState.rememberGlobalState(
    LocalContext.current, uiClient, onExit
)
) {
    SMITheme(
        palette = globalState.colorsOverride,
        icons = globalState.iconsOverride
    ) {
        val context = LocalContext.current
        // Read before the provider below replaces LocalUriHandler, so InternalUriHandler receives
        // the handler from the enclosing composition.
        val baseUriHandler = LocalUriHandler.current
        val uiConfig = globalState.uiConfiguration
        val urlDisplayMode = uiConfig.urlDisplayMode
        // Keyed on context, so the same lambda instance survives recompositions until the context
        // changes.
        val launchCustomTab: (URL) -> Unit = remember(context) { { url: URL -> context.launchCustomTab(url) } }

        CompositionLocalProvider(
            LocalUriHandler provides InternalUriHandler(
                urlDisplayMode,
                baseUriHandler,
                launchCustomTab
            )
        ) {
            ViewComponentsCompositionProvider(globalState.viewComponents) {
                NavigationHost(globalState)
            }
        }
    }
}
