/*
 * Final class with no members; it holds no state and adds no behavior.
 */
package app.color;

public final class EmptyHolder {
}
