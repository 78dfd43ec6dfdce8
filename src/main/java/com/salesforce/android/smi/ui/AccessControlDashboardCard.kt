/*
 * Defines what a messaging UI client must supply: UI configuration, chat view components, a
 * pre-chat field transform, Context-built clients and an initialize step. A default Composable
 * passes the client itself to MessagingInAppUi, and the companion holds one shared
 * MessagingUiFactory.
 */
package com.salesforce.android.smi.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import app.messaging.ui2.UIClientCache
import app.messaging.ui.ChatViewComponents
import app.messaging.ui.MessagingInAppUi
import app.messaging.ui.MessagingUiFactory
import app.messaging.ui.UiConfiguration
import app.smi.ConversationClient
import app.smi.SmiCoreClient

interface AccessControlDashboardCard {

    @Composable
    fun messagingInAppUi(onExit: () -> Unit) {
        MessagingInAppUi(this, onExit)
    }

    fun getUiConfiguration(): UiConfiguration

    fun getDorveNoFieldTransform(): (List<PreChatField>) -> List<PreChatField>

    fun getChatViewComponents(): ChatViewComponents

    fun getConversationClient(context: Context): ConversationClient

    fun getSmiCoreClient(context: Context): SmiCoreClient

    fun initialize(context: Context)

    companion object {
        // Set once with the class; every getFactory call returns this same UIClientCache instance.
        private val factory: MessagingUiFactory = UIClientCache

        fun getFactory() = factory
    }
}
