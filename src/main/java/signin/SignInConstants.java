/*
 * Final class with no members; it holds no constants or state.
 */
package signin;

public final class SignInConstants
{
}
