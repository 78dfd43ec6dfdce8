/*
 * Generic source of a single value of type T, read through get.
 */
package util.supplier;

public interface ValueSupplier<T> {
    T get();
}
