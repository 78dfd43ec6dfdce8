/*
 * getToken returns the volatile current token, starting as a default built with a null key.
 */
package app.session6;

public final class TokenProvider {

    private static final Token DEFAULT = new TokenImpl(null);
    private static volatile Token current = DEFAULT;
    public static Token getToken() { return current; }
}
