/*
 * Gives a float the same hash code that its boxed Float has.
 */
package primitives;

public final class Floats extends FloatsBase
{

    public static int hashCode(float value)
    {
        return Float.valueOf(value).hashCode();
    }

}
