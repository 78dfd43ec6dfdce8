/*
 * Colors a menu item's text when its action view is a ToolbarTextView; otherwise does nothing.
 */
package app.welbenor.settings

import android.view.Menu
import com.lorvirio.alarmmobile.commonui.view.ToolbarTextView

fun Menu.setMenuItemTextColor(itemId: Int, colorRes: Int) {
    val actionView = findItem(itemId)?.actionView
    val titleView = actionView as? ToolbarTextView
    titleView?.setTextColor(colorRes)
}
