/*
 * Converts a message format type to a string and back, across the five format families of the chat
 * library.
 */
package app.chat.convert

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * Dto mapper for [MessageFormat]
 */
internal object MessageFormatMapper {
    /**
     * Tries each family's enum in a fixed order and returns the first match. A string that is
     * valid in more than one family therefore resolves to the earlier family, for example static
     * content before choices. A string that matches no family throws a plain Exception.
     */
    @JvmStatic
    internal fun parseFormatType(value: String): MessageFormat.FormatType {
        return StaticContentFormat.StaticContentFormatType.enumValueOfOrNull(value)
            ?: ChoicesFormat.ChoicesFormatType.enumValueOfOrNull(value)
            ?: ChoicesResponseFormat.ChoicesResponseFormatType.enumValueOfOrNull(value)
            ?: FormFormat.FormFormatType.enumValueOfOrNull(value)
            ?: FormResponseFormat.FormResponseFormatType.enumValueOfOrNull(value)
            ?: throw Exception("Unsupported format type string: $value")
    }

    @JvmStatic
    internal fun formatTypeName(type: MessageFormat.FormatType): String {
        // FormResponse types are written with scopedName, while every other family uses its plain
        // name. The when has no else branch, so a new FormatType subtype needs its own branch
        // here.
        return when (type) {
            is StaticContentFormat.StaticContentFormatType -> type.name
            is FormFormat.FormFormatType -> type.name
            is FormResponseFormat.FormResponseFormatType -> type.scopedName
            is ChoicesFormat.ChoicesFormatType -> type.name
            is ChoicesResponseFormat.ChoicesResponseFormatType -> type.name
        }
    }
}
