/*
 * Empty interface; implementing it adds no methods or behaviour.
 */
package signin;

public interface SignInMarker
{
}
