/*
 * Final class with no fields or methods, so its instances carry no state.
 */
package app.variables;

public final class EmptyVariableHolder {}
