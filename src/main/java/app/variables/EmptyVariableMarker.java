/*
 * Final class with no members; an instance carries no data and differs from others only by
 * identity.
 */
package app.variables;

public final class EmptyVariableMarker {}
