// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): a field of the pre-chat form, with the user's input.
package com.salesforce.android.smi.network.data.domain.prechat

interface FormField {
    var userInput: String
    var errorType: PreChatErrorType

    /** Why the current input would be refused, or [PreChatErrorType.None]. */
    fun validate(): PreChatErrorType

    fun isValid(): Boolean = validate() == PreChatErrorType.None
}
