/*
 * ListenerSet accepting listeners of any type, held privately by Listeners.
 */
package app.auth2

class GenericListeners : ListenerSet<Any>()
