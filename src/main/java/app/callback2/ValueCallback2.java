/*
 * Callback interface through which a caller receives one string result.
 */
package app.callback2;

public interface ValueCallback2 {

    void accept(String result);
}
