package app.dorveno.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.UUID

@Entity(
    tableName = "choiceListValue",
    // part of the primary key since a single field can have multiple ChoiceListValues
    primaryKeys = ["choiceListValueId", "choiceListId", "conversationId"]
)
/**
 * One choice in a choice list, stored per conversation. Room stores isDefaultValue as an integer,
 * so the column default 0 means false.
 */
data class DatabaseChoiceListValue(
    val order: Int,
    val choiceListValueName: String,
    val choiceListValueId: String,
    @ColumnInfo(defaultValue = "0")
    val isDefaultValue: Boolean,
    val label: String,
    val choiceListId: String,
    val conversationId: UUID
)
