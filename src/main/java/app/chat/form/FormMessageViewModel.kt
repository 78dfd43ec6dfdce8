/*
 * Runs a multi-section input form taken from a conversation notice item. It exposes the current
 * section, a progress fraction and the leave-confirmation visibility as state flows. The view
 * sends each FormNavAction to handleNavigation. Next follows a section's nextSectionInputId when
 * there is one and otherwise moves forward by one. Back on the first section enters the leave flow
 * instead. The first leave request shows the confirmation, and a second one dismisses the form.
 */
package app.chat.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.color.message
import app.messaging.ui.ConversationItem
import app.messaging.ui2.ConversationEntryItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import form.components.FormNavAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class FormMessageViewModel(
    telleTixEntry: ConversationItem,
    private val submitForm: () -> Unit,
    private val dismissForm: () -> Unit
) : ViewModel() {
    companion object

    /**
     * Stays null unless the entry is a NoticeItem carrying a FormMessage, and then sections and
     * formTitle fall back to null and empty.
     */
    private val formMetaData = telleTixEntry
        .let { it as? ConversationEntryItem.NoticeItem }
        ?.let { it.message } as? Message.FormMessage

    private val onBoardingForm = formMetaData
        ?.content as? FormFormat.InputsFormat

    private val sections = onBoardingForm?.sections
    /**
     * With 4 sections this is 3; with null sections it is 0.
     */
    private val lastIndex = (sections?.size ?: 1) - 1

    val formTitle = onBoardingForm?.formTitle?.title.orEmpty()

    /**
     * Holds the section index together with its section, so both always change in one assignment.
     */
    private val currentSectionStateFlow = MutableStateFlow(
        0 to sections?.firstOrNull()
    )

    // Expose only a read-only version
    val currentSection =
        currentSectionStateFlow.asStateFlow()

    private val _leaveRequestVisibleStateFlow = MutableStateFlow(false)
    val leaveConfirmationVisible = _leaveRequestVisibleStateFlow.asStateFlow()

    /**
     * Divides the current index by lastIndex; at index 2 of 4 sections that is 2/3, about 0.67. A
     * form with one section or none reports 0. Eager sharing keeps this flow up to date even when
     * nothing collects it.
     */
    val progress: StateFlow<Float> = currentSection
        .transformLatest { index ->
            val total = (lastIndex)
            emit(if (total > 0) index.first.toFloat() / total else 0f)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = 0f
        )


    private fun goToNextSection() {
        val currentSectionIndex = currentSectionStateFlow.value.first
        val nextSectionId =
            (currentSectionStateFlow.value.second as? InputSection.SingleInputSection)?.nextSectionInputId
        // Without a jump target, moving on from the last section keeps the index at lastIndex.
        val newIndex: Int = if (nextSectionId == null || sections == null) {
            (currentSectionIndex + 1).takeIf { it <= lastIndex } ?: lastIndex
        } else {
            // Only SingleInputSection entries can match, by comparing their input id with the
            // target id.
            sections.indexOfFirst {
                (it as? InputSection.SingleInputSection)?.input?.id == nextSectionId
            }
        }

        currentSectionStateFlow.value = newIndex to sections?.getOrNull(newIndex)
    }

    private fun goToPreviousSection() {
        // At the first section there is nowhere to go back to, so Back behaves like Leave.
        if (currentSectionStateFlow.value.first == 0) {
            onLeaveRequested()
            return
        }

        val newIndex = (currentSectionStateFlow.value.first - 1).takeIf { it >= 0 } ?: 0
        currentSectionStateFlow.value = newIndex to sections?.getOrNull(newIndex)
    }

    private fun submit() {
        // The form is submitted before it is dismissed.
        submitForm()
        dismissForm()
    }

    private fun hideLeaveConfirmation() {
        _leaveRequestVisibleStateFlow.value = false
    }

    private fun onLeaveRequested() {
        // This two-step check makes a single Leave or Back only show the confirmation, and a
        // repeated one close the form.
        when (_leaveRequestVisibleStateFlow.value) {
            true -> {
                //start Leave
                dismissForm()
            }

            false -> {
                //show leave
                _leaveRequestVisibleStateFlow.value = true
            }
        }
    }

    fun handleNavigation(action: FormNavAction) {
        when (action) {
            FormNavAction.Back -> goToPreviousSection()
            FormNavAction.Next -> goToNextSection()
            FormNavAction.Submit -> {
                submit()
            }

            FormNavAction.Leave -> {
                onLeaveRequested()
            }

            FormNavAction.CancelLeave -> {
                hideLeaveConfirmation()
            }
        }
    }
}
