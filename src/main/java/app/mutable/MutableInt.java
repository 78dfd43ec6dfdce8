/*
 * A mutable int wrapped as a Number: every numeric conversion widens the one stored value, and
 * ordering, equality and hashing all use that value. Because setValue changes it, an instance used
 * as a hash key or in a sorted set moves its hash and its ordering along with it.
 */
package app.mutable;

public class MutableInt extends Number implements Comparable<MutableInt> {
    private int value;

    public MutableInt() {
    }

    @Override
    public int compareTo(MutableInt other) {
        return Integer.compare(value, other.value);
    }

    /**
     * Returns the value boxed as an Integer on each call.
     */
    public Integer getValue() {
        return value;
    }

    public void setValue(int newValue) {
        value = newValue;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another MutableInt can be equal; an Integer with the same value is not.
        if (obj instanceof MutableInt) {
            return value == ((MutableInt)obj).intValue();
        }
        return false;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public int intValue() {
        return value;
    }

    @Override
    public long longValue() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }

    public MutableInt(int initialValue) {
        value = initialValue;
    }
}
