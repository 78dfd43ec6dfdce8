package app.toolbar;

/**
 * Receives the result of a web view bridge action that completes later than its call.
 */
public interface TransitionCallback {
    void complete(ActionResult result);
}
