/*
 * Member-free marker that narrows EventCallback, parallel to DefaultEventCallback.
 */
package app.callbacks3

interface ExtendedEventCallback : EventCallback
