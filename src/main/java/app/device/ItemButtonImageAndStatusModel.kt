/*
 * Immutable value of an item button's type, count, status and display flags.
 */
package app.device

data class ItemButtonImageAndStatusModel(
    val type:Int,
    val numItems:Int,
    val status:Int,
    val polling:Boolean,
    val all:Boolean,
    val shouldTint:Boolean,
    val isEnabled:Boolean)
