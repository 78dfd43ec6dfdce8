/*
 * Extension functions that wrap gate items in DataItemRow, either one at a time or a whole list
 * into a mutable ArrayList.
 */
package app.dataitem

import app.gate.GateItem

fun GateItem.toRow(): DataItemRow
{
    return DataItemRow(this)
}

fun List<GateItem>.toRows(): ArrayList<DataItemRow>
{
    return ArrayList(this.map{ item: GateItem ->
        item.toRow()
    })
}
