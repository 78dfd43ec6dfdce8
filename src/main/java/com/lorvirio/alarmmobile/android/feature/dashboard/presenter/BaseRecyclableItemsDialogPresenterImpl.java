/*
 * Base for dialog presenters that show one list: onStart gets the items from the subclass through
 * loadItems and hands them to the view, and each scroll update is turned into a count of hidden
 * items for the view.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.presenter;

import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.ambient.data.SystemGroupStore;
import app.dashboard4.DashboardHeightSet;
import app.torvavio.RequestClient;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.BaseRecyclableItemsDialogView;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import java.util.ArrayList;

public abstract class BaseRecyclableItemsDialogPresenterImpl<V extends BaseRecyclableItemsDialogView, C extends ViewCallbacks, I>
        extends AlarmPresenterImpl<V, C>
        implements BaseRecyclableItemsDialogPresenter<V, C> {

    public BaseRecyclableItemsDialogPresenterImpl(AlarmAppContract host, SystemGroupStore systemGroupStore, RequestClient errorHandler) {
        super(host, systemGroupStore, errorHandler);
    }

    protected abstract ArrayList<I> loadItems();

    /**
     * When no view is attached the items are dropped and nothing is shown.
     */
    protected void showItems(ArrayList<I> items) {
        if (getView() != null) {
            getView().showItems(items);
        }
    }

    @Override
    public void onStart() {
        ArrayList<I> i = loadItems();
        showItems(i);
    }

    @Override
    public void onScrollPositionChanged(DashboardHeightSet spec) {
        // Integer percentages, truncated: with firstHeight 200, fifthHeight 50 and fourthHeight
        // 30, cardCount is 100 and maxScrollNum 60; secondHeight 80 exceeds 60, so cardCount
        // becomes 60, and thirdHeight 10 gives 60 - 70 = -10 hidden items.
        int cardCount = spec.firstHeight * spec.fifthHeight / 100;

        int maxScrollNum = spec.firstHeight * spec.fourthHeight / 100;
        cardCount = spec.secondHeight > maxScrollNum ? maxScrollNum : cardCount;

        int hiddenItemCount = cardCount - (spec.secondHeight - spec.thirdHeight);

        if (cardCount > 0) {
            getView().showItemCount(hiddenItemCount);
        }
    }
}
