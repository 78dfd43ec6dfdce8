/*
 * Orders rows by ListWeight ascending, then by name ignoring case within one weight. For example,
 * a contacts header at weight 2 precedes any contact at weight 3.
 */
package ambient.voice.flow

import rows.RowItem
import java.util.Comparator

object RowItemComparator : Comparator<RowItem> {
    override fun compare(rowItem1: RowItem, rowItem2: RowItem): Int =
        if (rowItem1.weight == rowItem2.weight) {
            rowItem1.name.compareTo(rowItem2.name, true)
        } else {
            rowItem1.weight.subtract(rowItem2.weight)
        }
}
