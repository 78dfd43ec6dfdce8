/*
 * Converts a pre-chat error type to its enum constant name and back.
 */
package app.chat.convert

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

internal object DorveNoErrorTypeMapper {
    @JvmStatic
    internal fun toName(status: PreChatErrorType): String {
        return status.name
    }

    @JvmStatic
    internal fun fromName(value: String): PreChatErrorType {
        // The name must match a constant exactly, or valueOf throws.
        return PreChatErrorType.valueOf(value)
    }
}
