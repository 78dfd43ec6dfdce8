package com.lorvirio.alarmmobile.android.view;

import java.util.List;

import ui.adapters.PresenterAdapter;

/**
 * Presenter for paging presentable views. Controls the relationship between the view and model.
 */

public class PagingPresenter<V extends BasePagingPresentableView, P> implements PresenterAdapter<V, Integer> {
    
    protected V view;
    protected PageChangeListener<P> pageListener;
    protected List<P> items;
    protected int pageIndex;
    
    /**
     * The adapter is set before setItems, so the initial refresh reaches a view already bound to
     * this presenter. The listener is still null then, so any page callbacks during that refresh
     * are dropped.
     */
    public PagingPresenter(V view, List<P> items, int pageIndex, PageChangeListener<P> listener) {
        this.view = view;
        view.setAdapter(this);
        setItems(items, pageIndex);
        setPageListener(listener);
    }
    
    /**
     * Sets the list of card items.
     */
    public void setItems(List<P> items, int pageIndex) {
        // Items and index are replaced together, and the view refreshes at once.
        this.items = items;
        this.pageIndex = pageIndex;
        refresh();
    }

    /**
     * Gets the card list.
     */
    public List<P> getItems() {
        return items;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * If the specified view is different from the one stored by this presenter.
     *
     * @param otherView the non-null view.
     * @return true if different.
     */
    public boolean isDifferentView(V otherView) {
        // Identity comparison, not equals.
        return view != otherView;
    }
    
    public void onPageChanged(int position) {
        // Dropped when no listener is set.
        if (pageListener != null) {
            pageListener.onPageChanged(position);
        }
    }

    public void onItemSelected(P item) {
        if (pageListener != null) {
            pageListener.onItemSelected(item);
        }
    }
    
    public void setPageListener(PageChangeListener listener) {
        this.pageListener = listener;
    }
    
    /**
     * Notifies the view to refresh.
     */
    public void refresh() {
        if (view != null) {
            view.refreshPages();
        }
    }
}
