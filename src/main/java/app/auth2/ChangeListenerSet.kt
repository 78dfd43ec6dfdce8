/*
 * Listener set narrowed to ChangeListener; all storage behaviour comes from ListenerSet.
 */
package app.auth2

class ChangeListenerSet : ListenerSet<ChangeListener>()
