/*
 * Declares a callback that receives one value and returns nothing.
 */
package app.request;

public interface Consumer2<T> {
    void accept(T t);
}
