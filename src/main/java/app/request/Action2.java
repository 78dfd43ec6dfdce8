/*
 * Declares a callback that takes no arguments and returns nothing.
 */
package app.request;

public interface Action2 {
    void call();
}
