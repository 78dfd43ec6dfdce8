package app.callback;

/**
 * Reports an operation's outcome: onReady on success, onFailure with a message otherwise.
 */
public interface Callback {

    /**
     * Called when the operation has succeeded.
     */
    void onReady();

    /**
     * Called when the operation has failed.
     *
     * @param message the failure message.
     */
    void onFailure(String message);

}
