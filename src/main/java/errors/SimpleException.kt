/*
 * An Exception that requires a non-null message.
 */
package errors

class SimpleException(message: String) : Exception(message)
