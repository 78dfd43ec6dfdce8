/*
 * Declares the presenter operations shared by camera screens, bound to BaseDalleLioView and
 * IntSender: range loading, item display, error handling and refresh.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.presenter;

import com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment.BaseDalleLioView;

import app.mvp.BasePresenter;

import app.presenter.IntSender;

public interface BaseDalleLioPresenter extends BasePresenter<BaseDalleLioView, IntSender> {
    void loadRange(int firstReference, int lastReference);

    void showItems();

    void onError();

    void refresh();
}
