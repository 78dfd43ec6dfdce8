/*
 * Static helpers for int values: conversions from long that either check the range or clamp to it,
 * comparison, bounding to a range, linear search, and copying a collection of numbers into an int
 * array.
 */
package primitives;

import app.inject.Preconditions;
import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

public final class Ints extends IntsBase
{

    /**
     * Casting and then comparing back detects lost bits: 2147483648L casts to -2147483648, which
     * differs, so the method throws.
     */
    public static int checkedCast(long value)
    {
        int result = (int) value;
        if (result != value) {
            throw new IllegalArgumentException(String.format("Out of range: %s", value));
        }
        return result;
    }

    public static int compare(int a, int b)
    {
        return (a < b) ? -1 : ((a > b) ? 1 : 0);
    }

    /**
     * Rejects an inverted range first. For value 15 in the range 0..10, max gives 15 and min then
     * gives 10.
     */
    public static int constrain(int value, int min, int max)
    {
        if (min > max) {
            throw new IllegalArgumentException(String.format("min (%s) must be less than or equal to max (%s)", min, max));
        }
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Searches the whole array linearly and returns the index of the first match, or -1.
     */
    public static int indexOf(int[] array, int target)
    {
        return indexOfRange(array, target, 0, array.length);
    }

    private static int indexOfRange(int[] array, int target, int start, int end)
    {
        for (int i = start; i < end; i++)
        {
            if (array[i] == target)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike checkedCast, this never throws; 3000000000L, for example, becomes Integer.MAX_VALUE.
     */
    public static int saturatedCast(long value)
    {
        if (value > Integer.MAX_VALUE)
        {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE)
        {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * IntArrayAsList instances take their own path. Anything else is copied through toArray, and
     * each element is passed through Preconditions.requireNonNull and narrowed with intValue, so a
     * Double of 2.9 becomes 2.
     */
    public static int[] toIntArray(Collection<? extends Number> collection)
    {
        if (collection instanceof IntArrayAsList)
        {
            return ((IntArrayAsList) collection).toIntArray();
        }
        Object[] boxedArray = collection.toArray();
        int len = boxedArray.length;
        int[] array = new int[len];
        for (int i = 0; i < len; i++)
        {
            array[i] = ((Number) Preconditions.requireNonNull(boxedArray[i])).intValue();
        }
        return array;
    }

    private static abstract class IntArrayAsList extends AbstractList<Integer>
        implements RandomAccess, Serializable
    {

        int[] toIntArray()
        {
            throw null;
        }
    }

}
