/*
 * Declares EmptyHolder, a class with no members or state.
 */
package app.util

class EmptyHolder
