package com.lorvirio.alarmmobile.android.menu.view

/**
 * A screen that can leave the menu for the home screen, as when the selected system is picked
 * again.
 */
interface GoBackHomeView {
    fun goBackHome()
}
