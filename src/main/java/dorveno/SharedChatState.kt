package dorveno

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.flow.StateFlow

/**
 * DorveNoViewModel delegates this interface to the instance it is given, so both read the same
 * remote configuration and conversation flows.
 */
interface SharedChatState {
    fun setSubmissionStatus(status: SubmissionStatus)

    fun remoteConfiguration(): StateFlow<Result<RemoteConfiguration>>

    val conversation: StateFlow<Result<Conversation>>

    enum class SubmissionStatus {
        Unsubmitted,
        Submitted,
    }
}
