/*
 * Tells whether a class comes from source or from a binary.
 */
package app.model7

enum class SourceKind {
    SOURCE, BINARY
}
