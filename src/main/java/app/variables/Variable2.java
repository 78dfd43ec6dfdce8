/*
 * Empty marker interface implemented by the variable value classes here.
 */
package app.variables;

public interface Variable2 { }
