/*
 * Receives the position of the item chosen in SettingsDropdownAdapter's dropdown.
 */
package app.settings3

interface ItemSelectedListener {
    fun onItemSelected(index: Int)
}
