/*
 * Declares the presenter contract for a digital locker screen, binding a DigitalLockerView to a
 * DigitalLockerModel and adding item opening, details and refresh actions.
 */
package com.lorvirio.alarmmobile.android.presenter.digitallocker;

import com.lorvirio.alarmmobile.android.fragment.DigitalLockerView;

import app.mvp.BasePresenter;

import lockermodel.DigitalLockerModel;

public interface DigitalLockerPresenter extends BasePresenter<DigitalLockerView, DigitalLockerModel>
{
    void showDetails();

    @Override
    void onReady2();

    void openItem(int position);

    /** The view's refresh (AlarmPresenterImpl.onRefresh). */
    void refresh();
}
