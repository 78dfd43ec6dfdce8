/*
 * Member-free marker between BaseEventCallback and its Default and Extended sub-interfaces.
 */
package app.callbacks3

interface EventCallback : BaseEventCallback
