package com.lorvirio.alarmmobile.android.activity;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import app.capability.DeviceCapabilities;
import app.capability.MvpView;
import app.controller.ViewCallbacks;
import app.mvp.BasePresenter;
import app.mvp.PresenterHost;
import app.security.WebRequest;

import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity;

/**
 * A base class for Android MVP views that extend FragmentActivity.
 *
 * @param <C> The callback interface that the view implements to allow the actions of the presenter.
 * @param <V> The view type.
 * @param <P> The presenter type.
 */
public abstract class AlarmMvpFragmentActivity<C extends ViewCallbacks, V extends MvpView<P>, P extends BasePresenter<V, C>>
        extends BaseAlarmFragmentActivity implements MvpView<P> {
    private PresenterHost<C, V, P> presenterHolder;
    private DeviceCapabilities viewHelper;

    @Override
    public P getPresenter() {
        return presenterHolder.getPresenter();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public Locale getViewLocale() {
        return getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Builds this screen's presenter; called once, when no cached one stands under the key.
     */
    protected abstract P createPresenter();

    @Override
    public String getViewMetricLocation() {
        // This base class reports no metric location; subclasses may override it.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the presenter host so that it exists when onStart binds the view with it.
        viewHelper = new DeviceCapabilities(this);

        //noinspection unchecked
        presenterHolder = new PresenterHost<>(getSimpleClassName(), this::createPresenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // presenterHolder is set only in onCreate; the check skips the call if it was never
        // assigned.
        if (presenterHolder != null) {
            presenterHolder.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (presenterHolder != null) {
            presenterHolder.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (presenterHolder != null) {
            presenterHolder.unbindView();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Raw type: this activity is bound as the view type V
        ((PresenterHost) presenterHolder).bindView(this, viewHelper);
        // Started only after bindView, so the presenter starts with this activity already bound as
        // its view.
        presenterHolder.start();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (presenterHolder != null) {
            presenterHolder.stop();
            presenterHolder.resume();
        }
    }

    @Override
    public <T extends WebRequest<?>> void onEvent(T webResponse) {
        dispatchEvent(webResponse);
    }

    /**
     * Its result is passed to PresenterHost in onCreate, so overriding it changes that argument.
     */
    public String getSimpleClassName() {
        return getClass().getSimpleName();
    }
}
