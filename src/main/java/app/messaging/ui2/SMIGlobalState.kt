/*
 * Holds the navigation controller, coroutine scope, messaging clients, UI configuration and
 * optional theme overrides that the chat feed composables share. Only the companion factory can
 * build one: the public rememberGlobalState reads every value from the UI client, then hands them
 * to a private overload that remembers a single instance. That instance is rebuilt only when one
 * of its remember keys changes. Navigation goes through a debounced router built on the same
 * controller and scope.
 */
package app.messaging.ui2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.AccessControlDashboardCard
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import com.salesforce.android.smi.ui.internal.navigation.TelleTixNavigation
import app.messaging.ui.ChatViewComponents
import app.messaging.ui.UiConfiguration
import colortokens.ThemePalette
import kotlinx.coroutines.CoroutineScope
import app.smi.ConversationClient
import app.smi.SmiCoreClient
import app.theme.SMIIcons

/**
 * Navigation, clients and UI configuration shared by the chat feed composables.
 */
class SMIGlobalState private constructor(
    val navController: NavHostController,
    private val rootCoroutineScope: CoroutineScope,
    val onExit: () -> Unit,
    val uiConfiguration: UiConfiguration,
    val coreClient: SmiCoreClient,
    val conversationClient: ConversationClient,
    val colorsOverride: ThemePalette? = null,
    val iconsOverride: SMIIcons?,
    val dorveNoFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>)? = null,
    val viewComponents: ChatViewComponents,
    val animationDuration: Int = 500,
) {
    /**
     * Built once per instance from the stored controller and root scope; 200 is passed through
     * unchanged as the router's third argument.
     */
    private val router = TelleTixNavigation(navController, rootCoroutineScope, 200)

    /**
     * Goes through the debounced router rather than navController directly, so repeated calls
     * within the router's window collapse into one navigation.
     */
    internal fun navigate(destination: TelleTixDestination) {
        router.navigateDebounced(destination)
    }

    companion object Factory {
        /**
         * A safe cast: any client that is not an InternalMessagingInAppUIClient yields null, which
         * leaves colorsOverride and iconsOverride null.
         */
        private fun AccessControlDashboardCard.asInternal() = this as? InternalMessagingInAppUIClient

        @Composable
        fun rememberGlobalState(
            context: Context,
            uiClient: AccessControlDashboardCard,
            onExit: () -> Unit,
        ): SMIGlobalState {
            // The controller and scope are remembered, so they stay the same object across
            // recompositions and do not invalidate the remember keys below.
            val navController: NavHostController = rememberNavController()
            val rootCoroutineScope: CoroutineScope = rememberCoroutineScope()

            // These values are read from the client on every recomposition. If any of them differs
            // from the last composition's value, a new instance is built.
            val uiConfiguration = uiClient.getUiConfiguration()
            val coreClient = uiClient.getSmiCoreClient(context)
            val conversationClient = uiClient.getConversationClient(context)
            val colorsOverride = uiClient.asInternal()?.dorveNoState
            val iconsOverride = uiClient.asInternal()?.dependencies
            val dorveNoFieldValueProvider = uiClient.getDorveNoFieldTransform()
            val viewComponents = uiClient.getChatViewComponents()

            return rememberGlobalState(
                navController = navController,
                rootCoroutineScope = rootCoroutineScope,
                onExit = onExit,
                uiConfiguration = uiConfiguration,
                coreClient = coreClient,
                conversationClient = conversationClient,
                colorsOverride = colorsOverride,
                iconsOverride = iconsOverride,
                dorveNoFieldValueProvider = dorveNoFieldValueProvider,
                viewComponents = viewComponents,
            )
        }

        /**
         * Creates and remember a global state instance
         */
        @Composable
        private fun rememberGlobalState(
            navController: NavHostController,
            rootCoroutineScope: CoroutineScope,
            onExit: () -> Unit,
            uiConfiguration: UiConfiguration,
            coreClient: SmiCoreClient,
            conversationClient: ConversationClient,
            colorsOverride: ThemePalette?,
            iconsOverride: SMIIcons?,
            dorveNoFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>)?,
            viewComponents: ChatViewComponents,
        ): SMIGlobalState =
            remember(
                navController,
                rootCoroutineScope,
                uiConfiguration,
                coreClient,
                conversationClient,
                colorsOverride,
                iconsOverride,
                dorveNoFieldValueProvider,
                viewComponents,
            ) {
                // onExit is not a remember key, so a new onExit lambda does not rebuild the state
                // and the first one captured stays in use. animationDuration always takes its
                // default of 500 because neither factory passes it.
                SMIGlobalState(
                    navController = navController,
                    rootCoroutineScope = rootCoroutineScope,
                    onExit = onExit,
                        uiConfiguration = uiConfiguration,
                    coreClient = coreClient,
                    conversationClient = conversationClient,
                    colorsOverride = colorsOverride,
                    iconsOverride = iconsOverride,
                    dorveNoFieldValueProvider = dorveNoFieldValueProvider,
                    viewComponents = viewComponents,
                )
            }
    }
}
