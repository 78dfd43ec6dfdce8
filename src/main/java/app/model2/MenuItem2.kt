/*
 * Read-only contract for a menu entry exposing its label, an index and an item id.
 */
package app.model2

interface MenuItem2 {
    val label:String
    val index:Int
    val itemId:Int
}
