/*
 * Receives page position changes and item selections from a paging view.
 */
package com.lorvirio.alarmmobile.android.view;

public interface PageChangeListener<P> {
    void onPageChanged(int position);
    void onItemSelected(P item);
}
