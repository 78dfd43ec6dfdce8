/*
 * Declares an open, empty subclass of ResponseBase with no members of its own.
 */
package app.network.base

internal open class ResponseLeaf : ResponseBase()
