/*
 * Declares an empty final class with no fields or methods.
 */
package location.json;

public final class Marker { }
