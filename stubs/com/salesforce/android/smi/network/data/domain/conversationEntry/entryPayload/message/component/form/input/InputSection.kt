// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): a section of a form message.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

sealed interface InputSection {
    val sectionType: SectionType

    /** Why the section's answers can't be sent, or null when they can. */
    fun validate(): Input.ValidationError?

    data class SingleInputSection(val input: Input, val nextSectionInputId: String? = null, val submitForm: Boolean = false) : InputSection {
        override val sectionType get() = SectionType.SingleInputSection

        override fun validate(): Input.ValidationError? = input.validate()
    }

    enum class SectionType { SingleInputSection }
}
