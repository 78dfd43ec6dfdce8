/*
 * Pairs a stored field with its choice list values: Room reads the embedded field row, then loads
 * every choiceListValue row whose choiceListId equals the field's, fetching only the listed
 * columns.
 */
package app.dorveno.db

import androidx.room.Embedded
import androidx.room.Relation

data class DatabaseDorveNoFieldWithChoiceList(
    @Embedded
    val databaseDorveNoField: chat.dorveno.database.DatabaseDorveNoField,
    @Relation(
        parentColumn = "choiceListId",
        entityColumn = "choiceListId",
        entity = DatabaseChoiceListValue::class,
        projection = [
            "choiceListId",
            "choiceListValueName",
            "choiceListValueId",
            "label",
            "order",
            "isDefaultValue",
        ]
    )
    val choiceListValues: List<DatabaseChoiceListValue>
)
