/*
 * Declares a listener for a text response, a failure, or a typed result. onResult may throw
 * NoSuchAlgorithmException to its caller.
 */
package app.security;

import java.security.NoSuchAlgorithmException;

public interface ResultCallback<T> {
    void onText(String response);

    void onFailure(Throwable exception);

    void onResult(T result) throws NoSuchAlgorithmException;
}
