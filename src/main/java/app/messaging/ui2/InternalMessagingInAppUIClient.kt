/*
 * Implements the dashboard-card UI client around one fixed UiConfiguration, which can only be
 * passed in through the companion's create. initialize opens MessagingInappActivity and, when the
 * context is an Activity, sets its enter and exit animations. The client accessors build an
 * SmiCoreClient from the stored configuration and open the conversation whose id that
 * configuration carries. View components, icons, palette and the pre-chat field transform are held
 * as fields with defaults.
 */
package app.messaging.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import colortokens.ThemePalette
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.salesforce.android.smi.ui.AccessControlDashboardCard
import app.smi.ConversationClient
import app.smi.SmiCoreClient
import java.util.logging.Level
import java.util.logging.Logger
import app.messaging.ui.AnimationResources
import app.messaging.ui.ChatViewComponents
import app.messaging.ui.UiConfiguration
import app.theme.SMIIcons
import app.theme.defaultIcons

class InternalMessagingInAppUIClient private constructor(
    private val configuration: UiConfiguration
) : AccessControlDashboardCard {

    private var sessionState: ChatViewComponents = ChatViewComponents.defaultViewComponents
    private var dorveNoFilter: ((List<PreChatField>) -> List<PreChatField>)? = null

    val dependencies: SMIIcons = defaultIcons

    var dorveNoState: ThemePalette? = null
        private set

    /**
     * Builds a core client through getSmiCoreClient, then asks it for the conversation that
     * matches the configuration's conversationId.
     */
    override fun getConversationClient(context: Context): ConversationClient {
        return getSmiCoreClient(context).getConversation(getUiConfiguration().conversationId)
    }

    override fun initialize(context: Context) {
        context.startActivity(createActivityIntent(context))
        // Transition overrides only apply to an Activity; any other Context just starts the
        // activity with no transition change.
        if (context is Activity) {
            // API 34 and above set the open and close transitions separately through
            // overrideActivityTransition. Older releases fall back to overridePendingTransition,
            // which affects only the transition that follows startActivity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                context.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_OPEN,
                    AnimationResources.smi_enter_anim,
                    AnimationResources.smi_exit_static_fade
                )
                context.overrideActivityTransition(
                    Activity.OVERRIDE_TRANSITION_CLOSE,
                    AnimationResources.smi_enter_anim,
                    AnimationResources.smi_exit_static_fade
                )
            } else {
                context.overridePendingTransition(
                    AnimationResources.smi_enter_anim,
                    AnimationResources.smi_exit_static_fade
                )
            }
        }
    }

    /**
     * Calls createClient on the default configuration with this client's UiConfiguration on every
     * call; the result is not stored here.
     */
    override fun getSmiCoreClient(context: Context): SmiCoreClient {
        return SmiCoreClient
            .defaultConfiguration
            .createClient(context, getUiConfiguration())
    }

    override fun getChatViewComponents(): ChatViewComponents = sessionState

    override fun getUiConfiguration(): UiConfiguration = configuration

    /**
     * While no filter is set, falls back to the identity function, which returns the pre-chat
     * field list unchanged.
     */
    override fun getDorveNoFieldTransform(): (List<PreChatField>) -> List<PreChatField> = dorveNoFilter ?: { it }

    fun createActivityIntent(context: Context): Intent =
        Intent(context, MessagingInappActivity::class.java)

    companion object {
        private val TAG: String = InternalMessagingInAppUIClient::class.java.name
        private val logger = Logger.getLogger(TAG)

        // The only way to construct the client; it logs the configuration's string form at INFO
        // before building it.
        fun create(configuration: UiConfiguration): AccessControlDashboardCard {
            logger.log(Level.INFO, """Creating new UIClient instance
$configuration""")
            return InternalMessagingInAppUIClient(
                configuration
            )
        }
    }
}
