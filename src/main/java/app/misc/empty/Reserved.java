/*
 * Declares an empty final class with no fields or methods.
 */
package app.misc.empty;

public final class Reserved {}
