/*
 * Member-free marker over CallbackBase that EventCallback builds on.
 */
package app.callbacks3

interface BaseEventCallback : CallbackBase
