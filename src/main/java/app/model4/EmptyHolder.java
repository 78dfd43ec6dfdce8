/*
 * Declares an empty final class with no members that cannot be subclassed.
 */
package app.model4;

public final class EmptyHolder {
}
