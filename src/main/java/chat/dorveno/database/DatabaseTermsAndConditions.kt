/*
 * Mirrors the values of the chat library's TermsAndConditions object in a local data record.
 */
package chat.dorveno.database

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/**
 * Only label can change after creation, and both the required flag and label may be null.
 */
data class DatabaseTermsAndConditions(
    val isTermsAndConditionsEnabled: Boolean,
    val isTermsAndConditionsRequired: Boolean?,
    var label: String?,
    val isChecked: Boolean,
    val errorType: PreChatErrorType
) {
    /**
     * Copies the five values one for one from the library object, in the primary constructor's
     * order.
     */
    constructor(termsAndConditions: TermsAndConditions) : this(
        termsAndConditions.isTermsAndConditionsEnabled,
        termsAndConditions.isTermsAndConditionsRequired,
        termsAndConditions.label,
        termsAndConditions.isChecked,
        termsAndConditions.errorType
    )
}
