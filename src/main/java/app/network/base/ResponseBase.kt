/*
 * Declares an open, empty response base class that adds nothing to ChatTextMessage.
 */
package app.network.base

internal open class ResponseBase : ChatTextMessage()
