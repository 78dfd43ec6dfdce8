package com.lorvirio.alarmmobile.android.menu.view

/**
 * A menu view that builds its own views once its host view exists.
 */
interface MenuViewCreator {
    fun createMenuView()
}
