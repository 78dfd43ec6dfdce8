/*
 * Opens web views for linking a system and for managing linked systems.
 */
package com.lorvirio.alarmmobile.android.menu.view

interface WebViewLauncher {
    fun launchLinkASystemWebView()

    fun launchManageLinkedSystemsWebView()
}
