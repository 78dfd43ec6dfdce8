package adapters;

import android.view.View;

/**
 * A paging view driven by its presenter: the presenter is handed in through setAdapter, and the
 * view rebuilds its pages from the presenter's items on refreshPages.
 */
public interface PagingPresentable<A> {

    void setAdapter(A adapter);

    View getView();

    void refreshPages();
}
