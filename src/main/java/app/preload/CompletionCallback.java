/*
 * Callback invoked once an ImagePreloader batch finishes loading.
 */
package app.preload;

public interface CompletionCallback {
    void onComplete();
}
