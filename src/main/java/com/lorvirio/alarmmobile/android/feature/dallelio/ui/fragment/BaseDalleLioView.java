/*
 * Contract the peek-in presenter uses to drive its screen: open the camera selection dialog with a
 * timeout and camera list, report send outcomes, and toggle the peek-in and filter menu items.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment;

import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.DalleLioCameraItem;
import com.lorvirio.alarmmobile.android.feature.dallelio.presenter.BaseDalleLioPresenter;

import java.util.ArrayList;

import app.capability.MvpView;

public interface BaseDalleLioView extends MvpView<BaseDalleLioPresenter> {
    void showPeekInDialog(int timeoutMins, ArrayList<DalleLioCameraItem> cameraItems);

    void onPeekInSent();

    void onPeekInUploadLimitReached();

    void showPeekInMenuItem();

    void hidePeekInMenuItem();

    void showFilterMenuItem();

    void hideFilterMenuItem();
}
