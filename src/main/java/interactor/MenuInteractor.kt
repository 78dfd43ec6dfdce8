package interactor

import android.os.Bundle
import app.controller.ViewCallbacks

/**
 * The menu's requests: the sublevel menu and the boolean toggles of a system group, each sent with
 * the bundle that comes back with its response, and the tab the menu shows.
 */
interface MenuInteractor : ViewCallbacks {
    fun requestSystemGroupMenu(systemGroupId: Int, extras: Bundle)

    fun requestSystemGroupToggles(systemGroupId: Int, extras: Bundle)

    /** 0 is the features tab, 1 the systems tab. */
    fun setSelectedTab(index: Int)
}
