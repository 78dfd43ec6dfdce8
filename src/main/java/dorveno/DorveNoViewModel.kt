/*
 * Builds the list of form fields a pre-chat screen shows, and decides whether the form may be
 * submitted. Remote configuration and conversation flows come from the delegated SharedChatState.
 * Small Flow adapters turn each Result into fields or terms, and these are held as lazily started
 * StateFlows. The view mode picks the source: in the two start modes it uses the configured fields
 * plus the terms, and for a receipt it uses the fields stored on the conversation. submit checks
 * the visible fields before calling the injected submitForm callback, while showValidationErrors
 * sets submitted to true and writes each field's error type.
 */
package dorveno

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

internal class DorveNoViewModel(
    private val sharedViewModel: SharedChatState,
    dorveNoViewMode: DorveNoViewMode,
    dorveNoFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>)?,
    private val submitForm: () -> Unit
) : ViewModel(), SharedChatState by sharedViewModel {

    /**
     * Both flows start collecting only when first read, and they begin as an empty list or null,
     * so the form has no fields until a configuration arrives.
     */
    private val dorveNoFields: StateFlow<List<PreChatField>> = DorveNoFieldsFlow(remoteConfiguration())
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    private val termsAndConditions: StateFlow<TermsAndConditions?> = TermsFlow(remoteConfiguration())
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Fields already stored on the conversation, shown as a receipt after submission.
    private val conversationFields: Flow<List<FormField>> = VisibleFieldsFlow(conversation).filterNotNull()

    val visibleFields: StateFlow<List<FormField>> = when (dorveNoViewMode) {
        DorveNoViewMode.ConversationStart, DorveNoViewMode.SessionStart -> {
            combine(dorveNoFields, termsAndConditions) { fields, termsAndConditions ->
                val filteredFields = fields.filter { !it.isHidden }
                // The provider receives only the non-hidden fields, so it can reorder or fill them
                // in but never sees hidden ones. Without a provider the filtered list is used as
                // it is. The terms, when present, are appended last.
                val visibleFields = dorveNoFieldValueProvider?.invoke(filteredFields) ?: filteredFields
                (visibleFields + termsAndConditions).filterNotNull()
            }
        }
        // Reuses the fields already stored on the conversation, and null emissions are dropped
        // upstream, so the receipt keeps its last list.
        DorveNoViewMode.SubmissionReceipt -> {
            conversationFields
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = emptyList()
    )

    private val submittedState = MutableStateFlow(false)
    val submitted: StateFlow<Boolean> = submittedState.asStateFlow()

    private val viewModeState = MutableStateFlow(dorveNoViewMode)
    val viewMode: StateFlow<DorveNoViewMode> = viewModeState.asStateFlow()

    /**
     * Reads the current snapshot, and until visibleFields is collected this is the empty initial
     * list, which counts as valid. The check stops at the first invalid field, so later fields are
     * not checked.
     */
    private fun areFieldsValid(): Boolean {
        val fields = visibleFields.value

        if (fields.isNullOrEmpty()) {
            return true
        }

        fields.forEach { field ->
            val valid = field.isValid()
            if (!valid) {
                return false
            }
        }
        return true
    }

    fun submit() {
        if (areFieldsValid()) {
            submitForm()
        } else {
            logger.log(Level.INFO, "Form has not been submitted because one or more of its fields are invalid.")
        }
    }

    /**
     * Unlike submit, this validates every visible field and stores each result in errorType, so
     * all errors can be shown at once.
     */
    fun showValidationErrors() {
        submittedState.value = true
        visibleFields.value.forEach { field ->
            field.errorType = field.validate()
        }
    }

    internal class DorveNoFieldsFlow(private val flow: Flow<Result<RemoteConfiguration>>) : Flow<List<PreChatField>> {
        override suspend fun collect(collector: FlowCollector<List<PreChatField>>) {
            flow.collect(FormFieldsCollector(collector))
        }

        class FormFieldsCollector(private val collector: FlowCollector<List<PreChatField>>) : FlowCollector<Result<RemoteConfiguration>> {
            override suspend fun emit(value: Result<RemoteConfiguration>) {
                // Only the first form counts, and a Result with no data, or a configuration with
                // no forms, yields an empty list rather than an error.
                collector.emit(value.data?.forms?.firstOrNull()?.formFields ?: emptyList())
            }
        }
    }

    internal class TermsFlow(private val flow: Flow<Result<RemoteConfiguration>>) : Flow<TermsAndConditions?> {
        override suspend fun collect(collector: FlowCollector<TermsAndConditions?>) {
            flow.collect(TermsCollector(collector))
        }

        class TermsCollector(private val collector: FlowCollector<TermsAndConditions?>) : FlowCollector<Result<RemoteConfiguration>> {
            override suspend fun emit(value: Result<RemoteConfiguration>) {
                collector.emit(value.data?.termsAndConditions)
            }
        }
    }

    internal class VisibleFieldsFlow(private val flow: Flow<Result<Conversation>>) : Flow<List<FormField>?> {
        override suspend fun collect(collector: FlowCollector<List<FormField>?>) {
            flow.collect(VisibleFieldsCollector(collector))
        }

        class VisibleFieldsCollector(private val collector: FlowCollector<List<FormField>?>) : FlowCollector<Result<Conversation>> {
            override suspend fun emit(value: Result<Conversation>) {
                // Emits null when the Result carries no conversation; otherwise it emits the
                // non-hidden fields followed by the terms, if there are any.
                val visibleFields = value.data?.dorveNoFields
                    ?.filter { !it.isHidden }
                    ?.plus(value.data?.termsAndConditions)
                    ?.filterNotNull()
                collector.emit(visibleFields)
            }
        }
    }

    companion object {
        private val TAG = DorveNoViewModel::class.java.name
    }

    private val logger = Logger.getLogger(TAG)
}
