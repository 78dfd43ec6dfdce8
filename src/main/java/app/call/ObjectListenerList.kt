/*
 * A ListenerSet whose items can be of any type, with no members of its own.
 */
package app.call

import app.auth2.ListenerSet

internal class ObjectListenerList : ListenerSet<Any>()
