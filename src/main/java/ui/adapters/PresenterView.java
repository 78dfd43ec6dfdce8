package ui.adapters;

/**
 * A view driven by one presenter: the presenter hands itself in through setAdapter and asks the view to
 * show its item through bind.
 */
public interface PresenterView<P> {

    void setAdapter(P adapter);

    void bind();
}
