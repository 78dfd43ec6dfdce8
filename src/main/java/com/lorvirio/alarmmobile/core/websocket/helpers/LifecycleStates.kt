package com.lorvirio.alarmmobile.core.websocket.helpers

/** The app coming to the foreground or going to the background. */
enum class LifecycleStates {
    Foregrounded,
    Backgrounded,
}
