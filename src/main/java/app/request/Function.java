/*
 * Declares a function that maps one input to one result.
 */
package app.request;

public interface Function<T, R> {
    R apply(T t);
}
