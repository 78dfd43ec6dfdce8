package app.request

/**
 * A request paired with the state it asks for (the thermostat mode request and the state it sets),
 * or any two values that travel together.
 */
data class RequestAndState<L, R>(val left: L, val right: R)
