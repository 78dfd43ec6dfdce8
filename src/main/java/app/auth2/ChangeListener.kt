/*
 * Marker type with no members, collected by ChangeListenerSet and registered through Listeners.
 */
package app.auth2

interface ChangeListener
