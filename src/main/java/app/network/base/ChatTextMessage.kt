package app.network.base

/**
 * Open and empty: the base of ResponseBase, whose subclasses use none of its members.
 */
internal open class ChatTextMessage
