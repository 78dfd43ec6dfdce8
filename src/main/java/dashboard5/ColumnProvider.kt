/*
 * Supplies a column count to whatever lays out dashboard content.
 */
package dashboard5

interface ColumnProvider {
    val columnCount: Int
}
