/*
 * Declares an empty final class with no members that cannot be subclassed.
 */
package app.marker;

public final class EmptyMarker {
}
