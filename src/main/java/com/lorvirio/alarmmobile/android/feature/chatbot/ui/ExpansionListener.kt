/*
 * Gets true when the chatbot sheet expands and false on any other state change.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.ui

interface ExpansionListener {
    fun onExpansionChanged(isExpanded: Boolean)
}
