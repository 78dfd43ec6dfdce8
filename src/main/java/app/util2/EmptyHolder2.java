/*
 * Declares a final class with no members, fields or behavior.
 */
package app.util2;

public final class EmptyHolder2 {
}
