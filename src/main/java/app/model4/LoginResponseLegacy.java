/*
 * Subclasses LoginNewResponse without adding fields or overriding any methods.
 */
package app.model4;

public class LoginResponseLegacy extends LoginNewResponse {
}
