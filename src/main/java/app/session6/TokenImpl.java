/*
 * Package-private Token whose constructor ignores its Key2 argument.
 */
package app.session6;

final class TokenImpl implements Token {

    TokenImpl(Key2 key) { }
}
