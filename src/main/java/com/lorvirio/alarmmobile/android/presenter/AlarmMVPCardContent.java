package com.lorvirio.alarmmobile.android.presenter;

import android.content.Context;
import java.util.Locale;
import android.view.View;

import app.capability.DeviceCapabilities;
import app.capability.MvpView;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.mvp.BasePresenter;
import app.mvp.PresenterHost;

import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity;

import network.callbacks.BaseFragmentHost;

/**
 * Allows the child class to behave as both a MVPView and as an Alarm Fragment
 * simultaneously
 *
 * @param <P> child presenter class
 */
@Deprecated
public abstract class AlarmMVPCardContent<C extends ViewCallbacks, V extends
        MvpView<P>, P extends BasePresenter<V, C>>
        extends BaseFragmentHost implements MvpView<P> {
    /**
     * Host contract handed in at construction; this class stores it and does not use it itself.
     */
    protected AlarmAppContract hostContainer;
    protected PresenterHost<C, V, P> presenterHolder;

    public AlarmMVPCardContent(AlarmAppContract host,
            BaseAlarmFragmentActivity activity) {
        hostContainer = host;
        // The activity must be set here, before setContextAndView, because initPresenter builds
        // DeviceCapabilities from it.
        setActivity(activity);
    }

    @Override
    public void setContextAndView(Context context, View view) {
        super.setContextAndView(context, view);
        // A new presenter holder is built on every call, so calling this again replaces the
        // earlier holder.
        initPresenter();
    }

    public String getPresenterName() {
        // The simple class name keys the presenter holder, so two instances of the same subclass
        // get the same name.
        return getClass().getSimpleName();
    }

    @Override public P getPresenter() {
        // Valid only after setContextAndView has run; until then presenterHolder is null.
        return presenterHolder.getPresenter();
    }

    /** Builds the content's presenter; initPresenter hands it to the presenter holder. */
    protected abstract P createPresenter();

    @Override
    public Context getViewContext() {
        return context;
    }

    /**
     * Only the first, preferred locale of the configuration is used, as in AlarmFragment.
     */
    @Override
    public Locale getViewLocale() {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    protected void initPresenter() {
        presenterHolder = new PresenterHost<>(getPresenterName(),
                this::createPresenter);
        presenterHolder.bindView((V) this, new DeviceCapabilities(activity));
    }
}
