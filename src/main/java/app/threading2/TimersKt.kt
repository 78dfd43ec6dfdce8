/*
 * Creates a java.util.Timer, naming its thread only when name is non-null.
 */
package app.threading2

import java.util.Timer

fun createTimer(name: String?, daemon: Boolean): Timer {
    return if (name == null) Timer(daemon) else Timer(name, daemon)
}
