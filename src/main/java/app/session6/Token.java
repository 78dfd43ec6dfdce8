/*
 * Declares an empty public interface with no methods.
 */
package app.session6;

public interface Token { }
