/*
 * Callbacks to pick a unit by its description or dismiss.
 */
package app.menu2

interface UnitSelectionListener {
    fun selectUnit(unitDescription: String)
    fun dismiss()
}
