package app.listener;

/**
 * Listener that a control item hands itself to when its view is clicked.
 */
public interface Provider2<C> {
    void onControlClicked(C control);
}
