/*
 * Declares an empty final class with no members, which cannot be subclassed.
 */
package app.markers;

public final class Marker {}
