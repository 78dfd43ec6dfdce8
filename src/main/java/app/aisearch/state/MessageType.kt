/*
 * Two-value enum that separates a suggestion from a user's query.
 */
package app.aisearch.state

enum class MessageType {
    SUGGESTION,
    USER_QUERY,
}
