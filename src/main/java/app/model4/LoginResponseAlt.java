/*
 * Subclasses LoginNewResponse without adding fields or overriding any methods.
 */
package app.model4;

public class LoginResponseAlt extends LoginNewResponse {}
