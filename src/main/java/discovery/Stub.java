/*
 * Declares an empty final class with no fields or methods.
 */
package discovery;

public final class Stub {}
