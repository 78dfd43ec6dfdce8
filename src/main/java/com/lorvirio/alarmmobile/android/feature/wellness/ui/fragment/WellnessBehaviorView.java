/*
 * Declares the display callbacks a wellness behavior screen implements for its
 * WellnessBehaviorPresenter. Lists of BehaviorItem arrive either as a replacing page through
 * showBehaviorsPage or as an added page through appendBehaviors, each with its page index and
 * total count. There are also loading, error, empty, no-data, save-button, saved, title and
 * progress callbacks.
 */
package com.lorvirio.alarmmobile.android.feature.wellness.ui.fragment;

import com.lorvirio.alarmmobile.android.feature.wellness.presenter.WellnessBehaviorPresenter;

import java.util.List;

import wellnessbehavior.BehaviorItem;

import app.capability.MvpView;

public interface WellnessBehaviorView extends MvpView<WellnessBehaviorPresenter> {
    void showLoadingBehaviors();
    void hideBehaviorLoading();
    void showBehaviorError();
    void showBehaviorsPage(List<BehaviorItem> items, int page, int totalCount);
    void appendBehaviors(List<BehaviorItem> items, int page, int totalCount);
    void showBehaviorEmpty();
    void clearBehaviors();
    void showTitle(String title);
    void showSaveButton();
    void hideSaveButton();
    void showSaved();
    void showNoData();
    void showProgress(int page, int total);
}
