/*
 * Member-free marker that narrows EventCallback and, through it, BaseEventCallback.
 */
package app.callbacks3

interface DefaultEventCallback : EventCallback
