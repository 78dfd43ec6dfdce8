/*
 * Carries the chat UI's conversation settings and also serves as an SmiConfiguration. The
 * secondary constructor copies an existing configuration's endpoint URL, organization, developer
 * name, debug flag and headers into private properties, and the endpointUrl, isDebugEnabled and
 * headers overrides read them back unchanged. Its defaults give a conversation created on submit,
 * inline URL display and default attachment, transcript, agent and conversation-option settings.
 */
package app.messaging.ui

import app.smi.SmiConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AgentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.ConversationOptionsConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration
import java.net.URL
import java.util.UUID

/**
 * As a data class, equals, hashCode and copy cover the private properties too, so two instances
 * with the same conversationId but different headers are not equal.
 */
data class UiConfiguration(
    private val serviceUrl: URL,
    override val organizationId: String,
    override val developerName: String,
    val conversationId: UUID,
    val createConversationOnSubmit: Boolean,
    private val isUserVerificationRequired: Boolean,
    val urlDisplayMode: UrlDisplayMode,
    private val remoteLocaleMap: Map<String, String>,
    val attachmentConfiguration: AttachmentConfiguration,
    val transcriptConfiguration: TranscriptConfiguration,
    val agentConfiguration: AgentConfiguration,
    val galtaVoConfiguration: ConversationOptionsConfiguration,
) : SmiConfiguration {

    constructor(
        configuration: SmiConfiguration,
        conversationId: UUID,
        createConversationOnSubmit: Boolean = true,
        urlDisplayMode: UrlDisplayMode = UrlDisplayMode.InlineBrowser,
        attachmentConfiguration: AttachmentConfiguration = AttachmentConfiguration(),
        transcriptConfiguration: TranscriptConfiguration = TranscriptConfiguration(),
        agentConfiguration: AgentConfiguration = AgentConfiguration(),
        galtaVoConfiguration: ConversationOptionsConfiguration = ConversationOptionsConfiguration(),
    ) : this(
            serviceUrl = configuration.endpointUrl,
            organizationId = configuration.organizationId,
            developerName = configuration.developerName,
            conversationId = conversationId,
            createConversationOnSubmit = createConversationOnSubmit,
            isUserVerificationRequired = configuration.isDebugEnabled,
            urlDisplayMode = urlDisplayMode,
            remoteLocaleMap = configuration.headers,
            attachmentConfiguration = attachmentConfiguration,
            transcriptConfiguration = transcriptConfiguration,
            agentConfiguration = agentConfiguration,
            galtaVoConfiguration = galtaVoConfiguration
    )

    override val endpointUrl: URL
        get() = serviceUrl

    /**
     * The debug flag lives in isUserVerificationRequired, and toString prints it under that label.
     */
    override val isDebugEnabled: Boolean
        get() = isUserVerificationRequired

    override val headers: Map<String, String>
        get() = remoteLocaleMap

    /**
     * Replaces the data-class toString, labels the endpoint serviceAPI, shows only endUserToAgent
     * and allowTranscriptDownload from attachment and transcript settings, and omits agent and
     * conversation-option settings.
     */
    override fun toString(): String {
        return """
        UIConfiguration:
        serviceAPI: $endpointUrl
        organizationId: $organizationId
        developerName: $developerName
        conversationId: $conversationId
        createConversationOnSubmit: $createConversationOnSubmit
        urlDisplayMode: ${urlDisplayMode.name}
        isUserVerificationRequired: $isDebugEnabled
        remoteLocaleMap: $headers
        attachmentConfiguration: ${attachmentConfiguration.endUserToAgent},
        transcriptConfiguration: ${transcriptConfiguration.allowTranscriptDownload}
        """.trimIndent()
    }
}
