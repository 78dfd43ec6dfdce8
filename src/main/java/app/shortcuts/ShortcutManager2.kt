/*
 * Adds, reads, saves and removes launcher shortcuts, each call scoped by a set of customer ids;
 * removal targets one shortcut by its string id.
 */
package app.shortcuts

import android.content.Context
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.LauncherShortcut

interface ShortcutManager2
{
    fun addShortcuts(context: Context, customerIds: Set<Int>)
    fun getShortcuts(customerIds: Set<Int>): ArrayList<LauncherShortcut>
    fun saveShortcuts(customerIds: Set<Int>, shortcuts: ArrayList<LauncherShortcut>)
    fun removeShortcut(customerIds: Set<Int>, shortcutId: String)
}
