package ui.adapters;

/**
 * A presenter that drives a view of type V whose pages are keyed by K.
 */
public interface PresenterAdapter<V, K> {
}
