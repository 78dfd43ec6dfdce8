/*
 * Tab operations keyed by the tab view's FrameLayout subclass: query whether shown, open or close,
 * remove, select with an index, and read its index.
 */
package ui.sheet

import android.widget.FrameLayout

interface TabHost {

    fun <T: FrameLayout> isTabShown(type: Class<T>): Boolean
    fun <T: FrameLayout> setTabOpen(type: Class<T>, isOpen: Boolean)
    fun <T: FrameLayout> removeTab(type: Class<T>)
    fun <T: FrameLayout> selectTab(type: Class<T>, selectedTabIndex: Int)
    fun <T: FrameLayout> getTabIndex(type: Class<T>): Int
}
