/*
 * Supplies the key names handed to the SharedPreferences migration.
 */
package app.debug2

interface DebugKeysSource {

    fun keys(): Set<String>
}
