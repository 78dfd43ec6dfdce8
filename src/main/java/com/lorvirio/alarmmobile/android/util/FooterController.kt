/*
 * Declares storage for per-class UI state: whether a footer is open, keyed by a FrameLayout
 * subclass, and the selected footer tab index, keyed by an AlarmCardLayout subclass, which can
 * also be removed.
 */
package com.lorvirio.alarmmobile.android.util

import android.widget.FrameLayout
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout

interface FooterController {
    fun <T : FrameLayout> getFooterOpen(clazz: Class<T>): Boolean
    fun <T : FrameLayout> setFooterOpen(clazz: Class<T>, isOpen: Boolean)
    fun <T : AlarmCardLayout<*>> getSelectedTabbedFooterTab(clazz: Class<T>): Int
    fun <T : AlarmCardLayout<*>> setSelectedTabbedFooterTab(clazz: Class<T>, tabIndex: Int)
    fun <T : AlarmCardLayout<*>> removeSelectedTabbedFooterTab(clazz: Class<T>)
}
