/*
 * Contract for binding an item to a view, exposing that view, and a release hook.
 */
package app.ui.contract;

import android.view.View;

public interface ViewBinder<T> {
    void bind(T item);

    View getView();

    void release();
}
