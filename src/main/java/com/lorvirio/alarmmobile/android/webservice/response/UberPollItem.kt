package com.lorvirio.alarmmobile.android.webservice.response

/**
 * A device item that a command can poll (a lock, gate, shade, switch, car, partition, ...): the
 * polling manager and the command-timeout notification read its id and name. Kotlin items
 * override both as properties, Java items override `getId()`/`getName()`; `app.device2.IdentifiedEntity`
 * (the newer items' base, with the customer id) is one.
 */
abstract class UberPollItem {
    open val id: Int get() = 0
    open val name: String get() = ""
}
