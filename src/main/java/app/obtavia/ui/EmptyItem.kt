/*
 * Singleton marker model that the adapter delegate matches by its class.
 */
package app.obtavia.ui

object EmptyItem
