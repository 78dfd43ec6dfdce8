// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): a section of a form message.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

sealed interface InputSection {
    val sectionType: SectionType

    data class SingleInputSection(val input: Input, val nextSectionInputId: String? = null, val submitForm: Boolean = false) : InputSection {
        override val sectionType get() = SectionType.SingleInputSection
    }

    enum class SectionType { SingleInputSection }
}
