/*
 * Read-only view of a list layout: visible positions, orientation and span count.
 */
package app.ui.layout;

public interface LayoutInfo {
    int findFirstCompletelyVisiblePosition();

    int findFirstVisiblePosition();

    int findLastCompletelyVisiblePosition();

    int findLastVisiblePosition();

    int getOrientation();

    int getSpanCount();
}
