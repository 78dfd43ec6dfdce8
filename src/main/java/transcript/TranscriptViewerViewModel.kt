/*
 * Fetches a conversation transcript as a stream, writes it to a PDF file and publishes the outcome
 * as a state flow for the UI. retrieveTranscript launches in viewModelScope and calls
 * fetchTranscriptData, which passes 3000 ms and the throttled client's retrieveTranscript to
 * minimumWait. Success maps to a file result, a failed write to Empty and errors to Error.
 */
package transcript

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.color.minimumWait
import app.color.ThrottledConversationClient
import app.color.writeStreamToFile
import app.messaging.ui2.SMIGlobalState as ChatGlobalState
import com.salesforce.android.smi.common.api.Result
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.smi.ConversationClient

class TranscriptViewerViewModel(
    globalState: ChatGlobalState,
    private val conversationClient: ConversationClient = globalState.conversationClient
) : ViewModel() {

    private val mutableResult: MutableStateFlow<Result<File>> = MutableStateFlow(Result.Loading)
    /**
     * Eagerly starts collecting in viewModelScope at once, so result mirrors mutableResult from
     * construction and begins at Loading.
     */
    val result: StateFlow<Result<File>> = mutableResult.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Result.Loading
    )

    private suspend fun fetchTranscriptData(): Result<InputStream?> {
        return minimumWait(3000L, ThrottledConversationClient.getInstance(conversationClient)::retrieveTranscript)
    }

    /**
     * Nothing resets the state to Loading here, so a second call leaves the previous value visible
     * until its fetch completes.
     */
    fun retrieveTranscript(context: Context, fileName: String) = viewModelScope.launch {
        when (val response = fetchTranscriptData()) {
            is Result.Success -> {
                val stream = response.data
                // For example, fileName "chat" becomes "chat.pdf".
                val fullName = "$fileName.pdf"
                val file = context.writeStreamToFile(stream, fullName)
                // A null file from writeStreamToFile is reported as Result.Empty rather than as an
                // error.
                mutableResult.value = if (file != null) {
                    Result.Success(file)
                } else {
                    Result.Empty
                }
            }
            is Result.Error -> {
                mutableResult.value = Result.Error(response.exception)
            }
            else -> {
                mutableResult.value = Result.Error(Exception("Unknown error occurred."))
            }
        }
    }

    companion object
}
