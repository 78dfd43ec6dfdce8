/*
 * Translates pre-chat fields and their choice list values between domain PreChatField and
 * ChoiceListValue objects and database entities tied to a conversation UUID. On write, a field
 * stores a choiceListId only when it is a ChoiceListField. On read, that stored id decides whether
 * the field comes back as an InternalChoiceListField holding its values or as a plain
 * InternalPreChatField. Choice list values are converted to entities separately, with an owning id
 * and the conversation id attached.
 */
package mapper

import com.salesforce.android.smi.network.data.domain.prechat.InternalPreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.InternalChoiceListField
import app.dorveno.db.DatabaseChoiceListValue
import app.dorveno.db.DatabaseDorveNoFieldWithChoiceList
import chat.dorveno.database.DatabaseDorveNoField
import java.util.UUID

internal object DorveNoMapper {

    // region DorveNoFields
    fun toDorveNoFields(input: List<DatabaseDorveNoFieldWithChoiceList>): List<PreChatField> =
        input.map(::toDorveNoField)

    fun toChoiceListValues(input: List<DatabaseChoiceListValue>): List<ChoiceListValue> =
        input.map(::toChoiceListValue)

    /**
     * The same choiceListId is set on the field and on the ChoiceList it wraps. Every value passed
     * in ends up in that list without filtering, so the values must already belong to it.
     */
    fun toInternalChoiceListField(
        databaseDorveNoField: DatabaseDorveNoField,
        choiceListValues: List<DatabaseChoiceListValue>,
        choiceListId: String
    ): InternalChoiceListField =
        InternalChoiceListField(
            name = databaseDorveNoField.name,
            order = databaseDorveNoField.order,
            labels = databaseDorveNoField.labels,
            type = databaseDorveNoField.type,
            required = databaseDorveNoField.required,
            maxLength = databaseDorveNoField.maxLength,
            choiceListId = choiceListId,
            userInput = databaseDorveNoField.userInput,
            errorType = databaseDorveNoField.errorType,
            isHidden = databaseDorveNoField.isHidden,
            choiceList = ChoiceList(choiceListId, toChoiceListValues(choiceListValues))
        )

    /**
     * Copies the five value properties one to one. The extra id and the conversation id held on
     * the entity are not carried into the domain value.
     */
    fun toChoiceListValue(input: DatabaseChoiceListValue): ChoiceListValue =
        ChoiceListValue(
            order = input.order,
            choiceListValueName = input.choiceListValueName,
            choiceListValueId = input.choiceListValueId,
            isDefaultValue = input.isDefaultValue,
            label = input.label
        )
    // endregion

    // region ChoiceListValues
    fun toChoiceListValueEntity(
        input: ChoiceListValue,
        choiceListValueId: String,
        conversationId: UUID
    ) =
        DatabaseChoiceListValue(
            input.order,
            input.choiceListValueName,
            input.choiceListValueId,
            input.isDefaultValue,
            input.label,
            choiceListValueId,
            conversationId
        )

    /**
     * The choiceListValueId argument is separate from each value's own choiceListValueId. The
     * argument and conversationId are applied unchanged to every value, and the list order is
     * kept.
     */
    fun toChoiceListValueEntities(
        input: List<ChoiceListValue>,
        choiceListValueId: String,
        conversationId: UUID
    ): List<DatabaseChoiceListValue> =
        input.map {
            toChoiceListValueEntity(
                input = it,
                choiceListValueId = choiceListValueId,
                conversationId = conversationId
            )
        }
    // endregion

    // region DorveNoFields
    fun toDatabaseDorveNoField(input: PreChatField, conversationId: UUID): DatabaseDorveNoField {
        // Only ChoiceListField carries a choiceListId. A null here is what later makes
        // toDorveNoField rebuild a plain InternalPreChatField.
        val choiceListId = when(input) {
            is ChoiceListField -> input.choiceListId
            else -> null
        }

        // All other properties are copied as they are. The field's choice list values are not
        // written here and have to be converted through toChoiceListValueEntities.
        return DatabaseDorveNoField(
            name = input.name,
            order = input.order,
            labels = input.labels,
            type = input.type,
            required = input.required,
            maxLength = input.maxLength,
            userInput = input.userInput,
            errorType = input.errorType,
            isHidden = input.isHidden,
            conversationId = conversationId,
            choiceListId = choiceListId
        )
    }

    /**
     * Every field gets the same conversationId, and the input order is preserved.
     */
    fun toDatabaseDorveNoFields(input: List<PreChatField>, conversationId: UUID): List<DatabaseDorveNoField> =
        input.map { toDatabaseDorveNoField(it, conversationId) }

    /**
     * Used for stored fields with no choiceListId, so no choice list is attached.
     */
    fun toInternalDorveNoField(input: DatabaseDorveNoField): InternalPreChatField =
        InternalPreChatField(
            name = input.name,
            order = input.order,
            labels = input.labels,
            type = input.type,
            required = input.required,
            maxLength = input.maxLength,
            userInput = input.userInput,
            errorType = input.errorType,
            isHidden = input.isHidden
        )

    /**
     * Example: a stored field with a choiceListId becomes an InternalChoiceListField carrying
     * input.choiceListValues. With a null id it becomes an InternalPreChatField, and any values in
     * the wrapper are ignored.
     */
    fun toDorveNoField(input: DatabaseDorveNoFieldWithChoiceList): PreChatField =
        input.databaseDorveNoField.choiceListId
            ?.let { toInternalChoiceListField(input.databaseDorveNoField, input.choiceListValues, it) }
            ?: toInternalDorveNoField(input.databaseDorveNoField)
    // endregion
}
