/*
 * Static long helpers: three-way comparison, a hash that XORs the high 32 bits into the low 32
 * before narrowing to int, and the largest value of a non-empty argument list.
 */
package primitives;

public final class Longs
{

    public static int compare(long a, long b)
    {
        return (a < b) ? -1 : ((a > b) ? 1 : 0);
    }

    public static int hashCode(long value)
    {
        return (int) (value ^ (value >>> 32));
    }

    public static long max(long... array)
    {
        // Fails with IllegalArgumentException when called with no arguments.
        if (!(array.length > 0)) throw new IllegalArgumentException();
        long max = array[0];
        for (int i = 1; i < array.length; i++)
        {
            if (array[i] > max)
            {
                max = array[i];
            }
        }
        return max;
    }
}
