/*
 * Fixes the base presenter to a DashboardView and CardSpanItem items for light-related actions.
 */
package app.ui.presenter;

import app.dashboard2.DashboardView;
import app.ui.card.CardSpanItem;

public abstract class LightPresenterBase extends BasePresenter<DashboardView, CardSpanItem> {
    public LightPresenterBase(DashboardView view) {
        super(view);
    }
}
