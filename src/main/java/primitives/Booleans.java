/*
 * Orders booleans with false before true, returning -1, 0 or 1.
 */
package primitives;

public final class Booleans
{

    public static int compare(boolean left, boolean right)
    {
        if (left == right)
        {
            return 0;
        }
        if (left)
        {
            return 1;
        }
        else
        {
            return -1;
        }
    }
}
