/*
 * Describes one form section under a parent entry, with the next section's input id, a submit flag
 * and a section type that defaults to single input.
 */
package form

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection

class FormSection constructor(
    val parentEntryId: String,
    val nextSectionInputId: String?,
    val submitForm: Boolean?,
    val sectionType: InputSection.SectionType = InputSection.SectionType.SingleInputSection,
    val id: Long = 0L,
)
