/*
 * Declares an empty final class with no fields or methods.
 */
package app.bluetooth5;

public final class Placeholder {
}
